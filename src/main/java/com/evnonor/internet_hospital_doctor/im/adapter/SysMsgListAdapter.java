/*
 * Renders system messages of mixed kinds by delegating each row to an AbsTypeMsgViewHolder chosen
 * by the row's classification. A row's view type is its classification, or defaultType when the
 * classification is 0. Unregistered types fall back to the default holder for creation, binding
 * and clicks. One holder instance serves every row of its type, so the shared hasRead flag is
 * pushed into the holder on each lookup. Item clicks go to that same holder; then a
 * RefreshSystemMsg event is posted and hasClick is recorded for the activity's onResume check.
 */
package com.evnonor.internet_hospital_doctor.im.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.doctor.event.RefreshSystemMsg;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.AbsTypeMsgViewHolder;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.AdvisoryPlatformVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.DefaultVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.InquiryOrderStatusViewHolder;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.InquiryStatusVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.KnowledgeStatusVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.OtherActionVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.PatientRegisterViewHolder;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.PrescriptionOrderStatusVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.QualificationStatusVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.ReservationOrderVH;
import com.evnonor.internet_hospital_doctor.im.adapter.holder.ShoppingStatusVH;

import org.greenrobot.eventbus.EventBus;

public class SysMsgListAdapter extends BaseQuickAdapter<ResSystemMsgListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Keyed by each holder's TYPE_TAG; there is one shared instance per type, not one per row.
     */
    private SparseArray<AbsTypeMsgViewHolder> viewHolders;

    private Context context;
    /**
     * 外部传进来一个标记,用于标识是否可以将一条消息设为已读
     */
    private boolean hasRead;
    /**
     * Set on the first item click and never reset here; the activity reads it in onResume.
     */
    private boolean hasClick;
    /**
     * The key of the fallback holder, distinct from the positive Classification codes.
     */
    private int defaultType = -255;

    public SysMsgListAdapter(Context context) {
        // No initial data is passed; rows arrive later through replaceData or addData, and the
        // layouts come from the holders rather than a single layout id.
        super(null);
        this.context = context;

        viewHolders = new SparseArray<>();

        // Registration must happen before RecyclerView asks for any view type, or every lookup
        // would miss.
        registerViewHolders();

        // The adapter listens to its own clicks so it can forward them to the matching holder.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    public boolean isHasClick() {
        return hasClick;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
        // The redraw makes each holder rebind with the new flag, because getViewHolder pushes
        // hasRead on each lookup.
        notifyDataSetChanged();
    }

    private void registerViewHolders() {
        viewHolders.put(defaultType, new DefaultVH(context));
        viewHolders.put(InquiryStatusVH.TYPE_TAG, new InquiryStatusVH(context));
        viewHolders.put(InquiryOrderStatusViewHolder.TYPE_TAG, new InquiryOrderStatusViewHolder(context));
        viewHolders.put(OtherActionVH.TYPE_TAG, new OtherActionVH(context));
        viewHolders.put(ReservationOrderVH.TYPE_TAG, new ReservationOrderVH(context));
        viewHolders.put(ShoppingStatusVH.TYPE_TAG, new ShoppingStatusVH(context));
        viewHolders.put(AdvisoryPlatformVH.TYPE_TAG, new AdvisoryPlatformVH(context));
        viewHolders.put(KnowledgeStatusVH.TYPE_TAG, new KnowledgeStatusVH(context));
        viewHolders.put(QualificationStatusVH.TYPE_TAG, new QualificationStatusVH(context));
        viewHolders.put(PrescriptionOrderStatusVH.TYPE_TAG, new PrescriptionOrderStatusVH(context));
        viewHolders.put(PatientRegisterViewHolder.TYPE_TAG, new PatientRegisterViewHolder(context));
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // The type is recomputed from the row's position so the same holder that created the view
        // also fills it.
        AbsTypeMsgViewHolder messageViewHolder = getViewHolder(getDefItemViewType(helper.getAdapterPosition()));
        messageViewHolder.convertView(helper, item);
    }

    @Override
    protected int getDefItemViewType(int position) {
        ResSystemMsgListBean.DataBean dataBean = mData.get(position);
        // For example, classification 0 maps to key -255 (the default holder), and classification
        // 8 maps to key 8.
        return dataBean.getClassification() == 0 ? defaultType : dataBean.getClassification();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        AbsTypeMsgViewHolder holder = getViewHolder(viewType);
        // Each holder inflates its own layout for its type.
        return createBaseViewHolder(holder.onCreateView(parent, viewType));
    }

    private AbsTypeMsgViewHolder getViewHolder(int viewType) {
        AbsTypeMsgViewHolder absTypeMsgViewHolder = viewHolders.get(viewType);
        if (absTypeMsgViewHolder == null) {
            // For example, a classification such as 9 with no registered holder is drawn and
            // clicked through DefaultVH.
            absTypeMsgViewHolder = viewHolders.get(defaultType);
        }
        // The shared holder receives the current flag on every lookup, so binding and click
        // handling see the latest hasRead.
        absTypeMsgViewHolder.setHasRead(hasRead);
        return absTypeMsgViewHolder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AbsTypeMsgViewHolder messageViewHolder = getViewHolder(getDefItemViewType(position));
        messageViewHolder.onItemChildClick(adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AbsTypeMsgViewHolder messageViewHolder = getViewHolder(getDefItemViewType(position));
        messageViewHolder.onItemClick(adapter, view, position);
        // The event is posted only after the holder has handled the click.
        EventBus.getDefault().post(new RefreshSystemMsg());
        hasClick = true;
    }

}
