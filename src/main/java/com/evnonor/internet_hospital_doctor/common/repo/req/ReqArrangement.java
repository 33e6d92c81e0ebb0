/*
 * Holds a draft flag and a list of per-date arrangements, each element typed as
 * ResWeekDetail.ArrangeList, with field names matching the keys of the JSON sample inside the
 * class.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;

import java.util.ArrayList;
import java.util.List;

public class ReqArrangement {
    /*

            "is_draft": true,
            "arrange_list": [
                {
                    "arrange_date": "string",
                    "time_slot": [
                        {
                            "start": "09:00",
                            "end": "11:00",
                            "source_num": "50"
                        }
                    ]
                },
            ]
     */

    private boolean is_draft;
    private List<ResWeekDetail.ArrangeList> arrange_list;

    public boolean is_draft() {
        return is_draft;
    }

    public void setIs_draft(boolean is_draft) {
        this.is_draft = is_draft;
    }

    /**
     * Returns a fresh empty ArrayList when nothing was set, so items added to that result are not
     * stored; call setArrange_list to keep a list.
     */
    public List<ResWeekDetail.ArrangeList> getArrange_list() {
        return arrange_list == null ? new ArrayList<>() : arrange_list;
    }

    public void setArrange_list(List<ResWeekDetail.ArrangeList> arrange_list) {
        this.arrange_list = arrange_list;
    }
}
