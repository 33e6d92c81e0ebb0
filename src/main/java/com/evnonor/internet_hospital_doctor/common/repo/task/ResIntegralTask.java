/*
 * Models a monthly work-point task response: BaseApiEntity carries one DataBean holding the
 * month's amounts, flags and an IntegralInfoBean that groups six category lists (free, text,
 * video, audio, visit, consult). DataBean and every category bean extend
 * IntegralDetailAdapter.IntegralAdapterBean and override getIntegral, getItemType and toString, so
 * each can stand in as that adapter bean type. getItemType picks the row kind: 8 for the summary,
 * 1 for a category bean that has a title (a header) and 2 for one without (a record). Each
 * category bean's toString checks in a fixed order: title first, then remark details, then the
 * fallback "未获得工分". In five of the six beans the remark times are formatted by
 * TimerUtils.getTimeAccurateToTheMinute.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralDetailAdapter;

import java.util.List;

/**
 * Binds the shared response base type to a single DataBean, so the payload is one month summary
 * object rather than a list.
 */
public class ResIntegralTask extends BaseApiEntity<ResIntegralTask.DataBean> {


    /**
     * Month summary that is itself an adapter bean. It reports item type 8 and a fixed integral of
     * "0", so its real point amounts live only in integral_completed and the month_* and history_*
     * fields below.
     */
    public static class DataBean extends IntegralDetailAdapter.IntegralAdapterBean{


        /**
         * Month label kept as the raw string it was given; nothing here parses or compares it.
         */
        private String month;
        /**
         * Plain int status that defaults to 0 when never set; the shown code does not interpret
         * it.
         */
        private int status;
        /**
         * Completed points as a string; toString prints it on the last line, and prints "null" if
         * it was never set.
         */
        private String integral_completed;
        /**
         * Per-category breakdown. It is null until set, so callers must check it before reading
         * any of its lists.
         */
        private IntegralInfoBean integral_info;
        /**
         * Settlement time kept as a raw string; unlike the remark times it is not formatted
         * anywhere here.
         */
        private String settlement_time;
        /**
         * A separate flag from is_current_month below; both are primitive booleans and read false
         * when unset.
         */
        private boolean current_month_task;
        private boolean is_current_month;//是否是本月
        /**
         * The four amount fields below are strings, so any arithmetic on them needs parsing by the
         * caller.
         */
        private String month_total_integral;//本月总工分额度
        private String month_task_integral;//本月平台任务工分额度
        private String history_unfinished_integral;//历史累计未完成工分额度
        private String month_unfinished_integral;//本月未完成工分额度

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getIntegral_completed() {
            return integral_completed;
        }

        public void setIntegral_completed(String integral_completed) {
            this.integral_completed = integral_completed;
        }

        public IntegralInfoBean getIntegral_info() {
            return integral_info;
        }

        public void setIntegral_info(IntegralInfoBean integral_info) {
            this.integral_info = integral_info;
        }

        public String getSettlement_time() {
            return settlement_time;
        }

        public void setSettlement_time(String settlement_time) {
            this.settlement_time = settlement_time;
        }

        public boolean isCurrent_month_task() {
            return current_month_task;
        }

        public void setCurrent_month_task(boolean current_month_task) {
            this.current_month_task = current_month_task;
        }

        public boolean isIs_current_month() {
            return is_current_month;
        }

        public void setIs_current_month(boolean is_current_month) {
            this.is_current_month = is_current_month;
        }

        public String getMonth_total_integral() {
            return month_total_integral;
        }

        public void setMonth_total_integral(String month_total_integral) {
            this.month_total_integral = month_total_integral;
        }

        public String getMonth_task_integral() {
            return month_task_integral;
        }

        public void setMonth_task_integral(String month_task_integral) {
            this.month_task_integral = month_task_integral;
        }

        public String getHistory_unfinished_integral() {
            return history_unfinished_integral;
        }

        public void setHistory_unfinished_integral(String history_unfinished_integral) {
            this.history_unfinished_integral = history_unfinished_integral;
        }

        public String getMonth_unfinished_integral() {
            return month_unfinished_integral;
        }

        public void setMonth_unfinished_integral(String month_unfinished_integral) {
            this.month_unfinished_integral = month_unfinished_integral;
        }

        @Override
        public String getIntegral() {
            // Fixed value: the summary row never exposes a point amount through the adapter
            // getter, whatever the month fields hold.
            return "0";
        }

        @Override
        public String toString() {
            // Three newline-joined lines: task quota, historical unfinished amount and completed
            // points. month_total_integral and month_unfinished_integral are left out, and any
            // null field prints as "null".
            return "本月平台任务工分额度：" + month_task_integral +
                    "\n历史累计未完成工分额度：" + history_unfinished_integral +
                    "\n本月已完成工分：" + integral_completed;
        }

        @Override
        public int getItemType() {
            // The constant 8 keeps the summary row apart from the category beans, which report
            // only 1 (header) or 2 (record).
            return 8;
        }

        /**
         * Holds one list per category, each null until set. The element types share the title,
         * integral and remark pattern but differ in remark shape and in whether their counters are
         * int or String.
         */
        public static class IntegralInfoBean {


            private List<FreeBean> free;
            private List<TextBean> text;
            private List<VideoBean> video;
            private List<AudioBean> audio;
            private List<VisitBean> visit;
            private List<ConsultBean> consult;


            public List<FreeBean> getFree() {
                return free;
            }

            public void setFree(List<FreeBean> free) {
                this.free = free;
            }

            public List<TextBean> getText() {
                return text;
            }

            public void setText(List<TextBean> text) {
                this.text = text;
            }

            public List<VideoBean> getVideo() {
                return video;
            }

            public void setVideo(List<VideoBean> video) {
                this.video = video;
            }

            public List<AudioBean> getAudio() {
                return audio;
            }

            public void setAudio(List<AudioBean> audio) {
                this.audio = audio;
            }

            public List<VisitBean> getVisit() {
                return visit;
            }

            public void setVisit(List<VisitBean> visit) {
                this.visit = visit;
            }

            public List<ConsultBean> getConsult() {
                return consult;
            }

            public void setConsult(List<ConsultBean> consult) {
                this.consult = consult;
            }

            /**
             * Entry in the free list. With a title it is a header row (item type 1, toString
             * returns the title); without one it is a record whose text comes from its order
             * remark.
             */
            public static class FreeBean extends IntegralDetailAdapter.IntegralAdapterBean{


                /**
                 * The no-arg constructor leaves title null, so the bean counts as a record row
                 * (item type 2).
                 */
                public FreeBean(){};

                /**
                 * The title constructor builds a header row; every other field keeps its default,
                 * e.g. integral null and counts 0.
                 */
                public FreeBean(String title){this.title = title;}

                /**
                 * Counters are ints defaulting to 0. FreeBean's toString does not print them,
                 * unlike the text, video and audio beans.
                 */
                private int current_times;
                private String integral;
                private int related_id;
                private int task_type;
                private int total_times;
                private String title;
                /**
                 * Order details, read by toString only when title is null.
                 */
                private RemarkBean remark;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getTask_type() {
                    return task_type;
                }

                public void setTask_type(int task_type) {
                    this.task_type = task_type;
                }

                public int getRelated_id() {
                    return related_id;
                }

                public void setRelated_id(int related_id) {
                    this.related_id = related_id;
                }

                /**
                 * Returns the stored string, which is null for a header built with the title
                 * constructor unless setIntegral was called.
                 */
                @Override
                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public RemarkBean getRemark() {
                    return remark;
                }

                public void setRemark(RemarkBean remark) {
                    this.remark = remark;
                }

                public int getCurrent_times() {
                    return current_times;
                }

                public void setCurrent_times(int current_times) {
                    this.current_times = current_times;
                }

                public int getTotal_times() {
                    return total_times;
                }

                public void setTotal_times(int total_times) {
                    this.total_times = total_times;
                }


                @Override
                public int getItemType() {
                    // Header versus record: new FreeBean("A") gives 1, while a no-arg bean whose
                    // title was never set gives 2. A later setTitle call switches the type.
                    return title == null?2:1;
                }

                @Override
                public String toString() {
                    // The title wins even when a remark is also set, so a header row never shows
                    // order details.
                    if(title != null){
                        return title;
                    }
                    if(remark != null){
                        // Four lines: the patient name (read straight from the private field,
                        // which is legal inside the enclosing class), the order number, and the
                        // order and finish times, each cut to the minute by TimerUtils.
                        return "就诊患者："+remark.patient_name+"\n"+"订单号："+remark.getOrder_no()+"\n下单时间："+ TimerUtils.getTimeAccurateToTheMinute(remark.getOrder_time())+"\n完成时间："+TimerUtils.getTimeAccurateToTheMinute(remark.getFinish_time());
                    }
                    // Reached only when there is neither a title nor a remark.
                    return "未获得工分";
                }

                /**
                 * Order remark for free entries. Its times stay raw strings and are formatted only
                 * when toString builds the display text.
                 */
                public static class RemarkBean {


                    private String patient_name;

                    private String order_time;
                    private String finish_time;
                    private String order_no;

                    public String getPatient_name() {
                        return patient_name;
                    }

                    public void setPatient_name(String patient_name) {
                        this.patient_name = patient_name;
                    }

                    public String getOrder_time() {
                        return order_time;
                    }

                    public void setOrder_time(String order_time) {
                        this.order_time = order_time;
                    }

                    public String getFinish_time() {
                        return finish_time;
                    }

                    public void setFinish_time(String finish_time) {
                        this.finish_time = finish_time;
                    }

                    public String getOrder_no() {
                        return order_no;
                    }

                    public void setOrder_no(String order_no) {
                        this.order_no = order_no;
                    }
                }
            }

            /**
             * Text entry with the same header/record rule as FreeBean, but its record text
             * describes the published content and its progress counter.
             */
            public static class TextBean extends IntegralDetailAdapter.IntegralAdapterBean{

                private int current_times;
                private String integral;
                private int related_id;
                private int task_type;
                private int total_times;
                private String title;
                private RemarkBeanX remark;

                /**
                 * Record-row constructor; title stays null, so getItemType returns 2.
                 */
                public TextBean(){};

                public TextBean(String title){this.title = title;}

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getTask_type() {
                    return task_type;
                }

                public void setTask_type(int task_type) {
                    this.task_type = task_type;
                }

                public int getRelated_id() {
                    return related_id;
                }

                public void setRelated_id(int related_id) {
                    this.related_id = related_id;
                }

                @Override
                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public RemarkBeanX getRemark() {
                    return remark;
                }

                public void setRemark(RemarkBeanX remark) {
                    this.remark = remark;
                }

                public int getCurrent_times() {
                    return current_times;
                }

                public void setCurrent_times(int current_times) {
                    this.current_times = current_times;
                }

                public int getTotal_times() {
                    return total_times;
                }

                public void setTotal_times(int total_times) {
                    this.total_times = total_times;
                }

                @Override
                public int getItemType() {
                    return title == null?2:1;
                }

                @Override
                public String toString() {
                    if(title != null){
                        return title;
                    }
                    if(remark != null){
                        // Shows the content title, the update time cut to the minute, and progress
                        // as current/total; e.g. current_times 2 and total_times 5 print "2/5".
                        return "文章标题："+remark.getTitle()+"\n发布时间："+TimerUtils.getTimeAccurateToTheMinute(remark.getUpdate_time())+"\n获取工分周期数："+current_times+"/"+total_times;
                    }
                    return "未获得工分";
                }

                /**
                 * Content remark: an id, a title, and an update-time string that TimerUtils
                 * formats when the entry is displayed.
                 */
                public static class RemarkBeanX {


                    private int content_id;
                    private String title;
                    private String update_time;

                    public int getContent_id() {
                        return content_id;
                    }

                    public void setContent_id(int content_id) {
                        this.content_id = content_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getUpdate_time() {
                        return update_time;
                    }

                    public void setUpdate_time(String update_time) {
                        this.update_time = update_time;
                    }
                }
            }

            /**
             * Video entry, built and rendered like TextBean but with its own remark type,
             * RemarkBeanXX.
             */
            public static class VideoBean extends IntegralDetailAdapter.IntegralAdapterBean{

                private int current_times;
                private String integral;
                private int related_id;
                private int task_type;
                private int total_times;
                private String title;
                private RemarkBeanXX remark;

                public VideoBean(){};

                public VideoBean(String title){this.title = title;}

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getTask_type() {
                    return task_type;
                }

                public void setTask_type(int task_type) {
                    this.task_type = task_type;
                }

                public int getRelated_id() {
                    return related_id;
                }

                public void setRelated_id(int related_id) {
                    this.related_id = related_id;
                }

                @Override
                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public RemarkBeanXX getRemark() {
                    return remark;
                }

                public void setRemark(RemarkBeanXX remark) {
                    this.remark = remark;
                }

                public int getCurrent_times() {
                    return current_times;
                }

                public void setCurrent_times(int current_times) {
                    this.current_times = current_times;
                }

                public int getTotal_times() {
                    return total_times;
                }

                public void setTotal_times(int total_times) {
                    this.total_times = total_times;
                }

                @Override
                public int getItemType() {
                    // As in the other beans, only title decides the type; remark and counts are
                    // ignored.
                    return title == null?2:1;
                }

                @Override
                public String toString() {
                    if(title != null){
                        return title;
                    }
                    if(remark != null){
                        // Same layout as the text record with a video label. Counts that were
                        // never set print as "0/0".
                        return "视频标题："+remark.getTitle()+"\n发布时间："+TimerUtils.getTimeAccurateToTheMinute(remark.getUpdate_time())+"\n获取工分周期数："+current_times+"/"+total_times;
                    }
                    return "未获得工分";
                }

                /**
                 * Same fields as RemarkBeanX but a separate type, so one cannot be passed where
                 * the other is expected.
                 */
                public static class RemarkBeanXX {


                    private int content_id;
                    private String title;
                    private String update_time;

                    public int getContent_id() {
                        return content_id;
                    }

                    public void setContent_id(int content_id) {
                        this.content_id = content_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getUpdate_time() {
                        return update_time;
                    }

                    public void setUpdate_time(String update_time) {
                        this.update_time = update_time;
                    }
                }
            }

            /**
             * Audio entry following the text and video pattern, plus an int status that toString
             * does not use.
             */
            public static class AudioBean extends IntegralDetailAdapter.IntegralAdapterBean{

                private int current_times;
                private String integral;
                private int related_id;
                /**
                 * Defaults to 0 when unset.
                 */
                private int status;
                private int task_type;
                private int total_times;
                private String title;
                private RemarkBeanXXX remark;


                public AudioBean(){};

                public AudioBean(String title){this.title = title;}

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setRelated_id(int related_id) {
                    this.related_id = related_id;
                }

                @Override
                public String getIntegral() {
                    return integral;
                }

                @Override
                public int getItemType() {
                    // Declared among the setters, but it follows the same title rule as the other
                    // beans.
                    return title == null?2:1;
                }

                public int getTask_type() {
                    return task_type;
                }

                public void setTask_type(int task_type) {
                    this.task_type = task_type;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public int getCurrent_times() {
                    return current_times;
                }

                public void setCurrent_times(int current_times) {
                    this.current_times = current_times;
                }

                public int getTotal_times() {
                    return total_times;
                }

                public void setTotal_times(int total_times) {
                    this.total_times = total_times;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public RemarkBeanXXX getRemark() {
                    return remark;
                }

                public void setRemark(RemarkBeanXXX remark) {
                    this.remark = remark;
                }

                @Override
                public String toString() {
                    if(title != null){
                        return title;
                    }
                    if(remark != null){
                        // Audio record text: title, update time cut to the minute, and the
                        // current/total counter, laid out as in text and video.
                        return "语音标题："+remark.getTitle()+"\n发布时间："+TimerUtils.getTimeAccurateToTheMinute(remark.getUpdate_time())+"\n获取工分周期数："+current_times+"/"+total_times;
                    }
                    return "未获得工分";
                }


                /**
                 * Content remark with the same three fields as the text and video remarks.
                 */
                public static class RemarkBeanXXX {

                    private int content_id;
                    private String title;
                    private String update_time;

                    public int getContent_id() {
                        return content_id;
                    }

                    public void setContent_id(int content_id) {
                        this.content_id = content_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getUpdate_time() {
                        return update_time;
                    }

                    public void setUpdate_time(String update_time) {
                        this.update_time = update_time;
                    }
                }
            }

            /**
             * Visit entry. Its counters and status are strings, and a header may carry a sub-title
             * that toString appends after a comma.
             */
            public static class VisitBean extends IntegralDetailAdapter.IntegralAdapterBean{

                /**
                 * String counters, unlike the int counters in the text, video and audio beans; the
                 * shown toString does not print them.
                 */
                private String current_times;
                private String integral;
                private int related_id;
                private String status;
                private int task_type;
                private String total_times;
                private String title;
                private String sub_title;

                /**
                 * Sign-in details, shown only for record rows.
                 */
                private RemarkBeanXXXX remark;

                public VisitBean(){};

                /**
                 * One-argument header: sub_title stays null, so for title "A" toString renders
                 * "A,null".
                 */
                public VisitBean(String title){this.title = title;}
                /**
                 * Header with a sub-title; new VisitBean("A","B") renders as "A,B" with item type
                 * 1.
                 */
                public VisitBean(String title,String sub_title){
                    this.title = title;
                    this.sub_title = sub_title;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }

                public int getTask_type() {
                    return task_type;
                }

                public void setTask_type(int task_type) {
                    this.task_type = task_type;
                }

                public int getRelated_id() {
                    return related_id;
                }

                public void setRelated_id(int related_id) {
                    this.related_id = related_id;
                }

                @Override
                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCurrent_times() {
                    return current_times;
                }

                public void setCurrent_times(String current_times) {
                    this.current_times = current_times;
                }

                public String getTotal_times() {
                    return total_times;
                }

                public void setTotal_times(String total_times) {
                    this.total_times = total_times;
                }

                public RemarkBeanXXXX getRemark() {
                    return remark;
                }

                public void setRemark(RemarkBeanXXXX remark) {
                    this.remark = remark;
                }

                @Override
                public int getItemType() {
                    // The type depends on title alone, so a sub-title set without a title still
                    // yields 2.
                    return title == null?2:1;
                }

                @Override
                public String toString() {
                    if(title != null){
                        // Header text is the title and sub-title joined by a comma.
                        return title+","+sub_title;
                    }
                    if(remark != null){
                        // The record shows sign_time exactly as stored and visit_time as a raw
                        // int; neither goes through TimerUtils.
                        return "日期："+remark.getSign_time()+"\n"+"有效坐诊时间："+remark.getVisit_time();
                    }
                    return "未获得工分";
                }

                /**
                 * Visit remark: a sign time, a title_integral string and an int visit time. Its
                 * fields are declared after their accessors.
                 */
                public static class RemarkBeanXXXX {
                    private String sign_time;

                    public String getSign_time() {
                        return sign_time;
                    }

                    public void setSign_time(String sign_time) {
                        this.sign_time = sign_time;
                    }

                    public String getTitle_integral() {
                        return title_integral;
                    }

                    public void setTitle_integral(String title_integral) {
                        this.title_integral = title_integral;
                    }

                    public int getVisit_time() {
                        return visit_time;
                    }

                    public void setVisit_time(int visit_time) {
                        this.visit_time = visit_time;
                    }

                    private String title_integral;
                    private int visit_time;




                }
            }

            /**
             * Consult entry: string counters and status as in VisitBean, with an order remark
             * rendered much like FreeBean's.
             */
            public static class ConsultBean extends IntegralDetailAdapter.IntegralAdapterBean{


                /**
                 * Record-row constructor; title stays null.
                 */
                public ConsultBean(){}

                /**
                 * Header-row constructor; getItemType returns 1 and toString returns this title.
                 */
                public ConsultBean(String title) {
                    this.title = title;
                }

                private String current_times;
                private String integral;
                private int related_id;
                private String status;
                private int task_type;
                private String total_times;
                private String title;

                /**
                 * Consultation order details, read by toString for record rows.
                 */
                private RemarkBeanXXXXX remark;

                public RemarkBeanXXXXX getRemark() {
                    return remark;
                }

                public void setRemark(RemarkBeanXXXXX remark) {
                    this.remark = remark;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getTask_type() {
                    return task_type;
                }

                public void setTask_type(int task_type) {
                    this.task_type = task_type;
                }

                public int getRelated_id() {
                    return related_id;
                }

                public void setRelated_id(int related_id) {
                    this.related_id = related_id;
                }

                @Override
                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCurrent_times() {
                    return current_times;
                }

                public void setCurrent_times(String current_times) {
                    this.current_times = current_times;
                }

                public String getTotal_times() {
                    return total_times;
                }

                public void setTotal_times(String total_times) {
                    this.total_times = total_times;
                }


                @Override
                public int getItemType() {
                    // Same title-based rule: 1 for header rows, 2 otherwise.
                    return title == null?2:1;
                }

                @Override
                public String toString() {
                    if(title != null){
                        return title;
                    }
                    if(remark != null){
                        // Submitter, order number, payment time shown as the order time, and
                        // finish time. Both times are cut to the minute by TimerUtils.
                        return "咨询患者："+remark.getSubmitter()+"\n"+"订单号："+remark.getOrder_no()+"\n"+"下单时间："+ TimerUtils.getTimeAccurateToTheMinute(remark.getPayment_time())+"\n完成时间"+TimerUtils.getTimeAccurateToTheMinute(remark.getFinish_time());
                    }
                    return "未获得工分";
                }

                /**
                 * Consult remark: submitter, order number, and payment and finish time strings.
                 */
                public static class RemarkBeanXXXXX {


                    private String submitter;
                    private String order_no;
                    private String payment_time;
                    private String finish_time;

                    public String getSubmitter() {
                        return submitter;
                    }

                    public void setSubmitter(String submitter) {
                        this.submitter = submitter;
                    }

                    public String getOrder_no() {
                        return order_no;
                    }

                    public void setOrder_no(String order_no) {
                        this.order_no = order_no;
                    }

                    public String getPayment_time() {
                        return payment_time;
                    }

                    public void setPayment_time(String payment_time) {
                        this.payment_time = payment_time;
                    }

                    public String getFinish_time() {
                        return finish_time;
                    }

                    public void setFinish_time(String finish_time) {
                        this.finish_time = finish_time;
                    }
                }
            }




        }
    }

}
