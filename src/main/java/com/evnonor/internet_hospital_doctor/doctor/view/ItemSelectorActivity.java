/*
 * A list picker screen. launcher turns a list of strings into ItemSelectorBean entries, each with
 * its index as id, and starts the screen for a result. init shows the entries in a RecyclerView
 * and filters them by substring as the user types. A tap returns the chosen bean under RESULT with
 * RESULT_OK and closes the screen. Leaving with back sets no result.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectorActivity extends BaseActivity {
  public static final String TITLE = "title";
  public static final String ITEM_VALUES = "item_values";
  public static final String RESULT = "result";

  /**
   * Only the back icon is handled. Any other id reaching here falls to default and does nothing.
   */
  @OnClick(R.id.iv_back) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      default:
    }
  }

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.et_search) ClearableEditText etSearch;
  @BindView(R.id.rv_content) RecyclerView recyclerView;
  /**
   * Created in init only when the list is non-empty. Its data may be a filtered subset of mItems.
   */
  private BaseQuickAdapter<ItemSelectorBean, BaseViewHolder> mAdapter;
  /**
   * Full, unfiltered list. Searching never changes it, so clearing the query can restore it.
   */
  private List<ItemSelectorBean> mItems;

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_item_selector;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  /**
   * requestCode comes back to the caller's onActivityResult. title is shown in the header.
   */
  public static void launcher(Activity activity, int requestCode, String title, ArrayList<String> itemList){
    Intent intent = new Intent(activity, ItemSelectorActivity.class);
    intent.putExtra(TITLE, title);
    // init reads this list back under the same key.
    intent.putExtra(ITEM_VALUES, new ArrayList<>(stringList2ItemBeanList(itemList)));
    activity.startActivityForResult(intent, requestCode);
  }

  private void init() {
    tvTitle.setText(getIntent().getStringExtra(TITLE));
    mItems = (List<ItemSelectorBean>) getIntent().getSerializableExtra(ITEM_VALUES);
    // An empty list shows a toast and returns before the adapter and search watcher are set up, so
    // the screen stays blank and typing does nothing.
    if (mItems.isEmpty()) {
      mItems = new ArrayList<>();
      ToastUtil.showToast(this, "数据不存在");
      return;
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(false);
    // The adapter starts on mItems itself, the same list that setNewData(mItems) later restores.
    mAdapter = new BaseQuickAdapter<ItemSelectorBean, BaseViewHolder>(R.layout.item_dialog_widget_options_picker, mItems) {
      @Override protected void convert(BaseViewHolder helper, ItemSelectorBean item) {
        helper.<TextView>getView(R.id.tv_label).setText(item.name);
      }
    };
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Reads from the adapter's current data, so position refers to the filtered list. For
      // example, with items A, BA, C and query "A", tapping position 1 returns the bean with id 1
      // and name "BA", its index in the original list.
      ItemSelectorBean bean = (ItemSelectorBean) adapter.getData().get(position);
      Intent intent = new Intent();
      intent.putExtra(RESULT, bean);
      setResult(RESULT_OK, intent);
      // setResult comes before closing, so the caller receives RESULT_OK together with the bean.
      onBackPressed();
    });
    recyclerView.setAdapter(mAdapter);
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Trimmed, so a query of only spaces counts as empty and brings back the full list.
        String name = etSearch.getText().toString().trim();
        if (name.length() == 0) {
          mAdapter.setNewData(mItems);
        } else {
          List<ItemSelectorBean> items = new ArrayList<>();
          for (ItemSelectorBean itemSelectorBean : mItems) {
            // Case-sensitive substring match. Query "an" matches "Bank" but not "BANK".
            if (itemSelectorBean.name.contains(name)) {
              items.add(itemSelectorBean);
            }
          }
          mAdapter.setNewData(items);
        }
      }
    });
  }

  /**
   * The id and name of one pickable entry. writeToParcel and the Parcel constructor must keep the
   * same order, id then name.
   */
  static class ItemSelectorBean implements Parcelable {

    public int id;
    public String name;

    public ItemSelectorBean(int id, String name) {
      this.id = id;
      this.name = name;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.id);
      dest.writeString(this.name);
    }

    /**
     * Leaves id at 0 and name null.
     */
    public ItemSelectorBean() {
    }

    protected ItemSelectorBean(Parcel in) {
      this.id = in.readInt();
      this.name = in.readString();
    }

    public static final Parcelable.Creator<ItemSelectorBean> CREATOR = new Parcelable.Creator<ItemSelectorBean>() {
      @Override public ItemSelectorBean createFromParcel(Parcel source) {
        return new ItemSelectorBean(source);
      }

      @Override public ItemSelectorBean[] newArray(int size) {
        return new ItemSelectorBean[size];
      }
    };
  }

  /**
   * Each id is the string's position: ["x","y"] gives (0,"x") and (1,"y"). Duplicate strings stay
   * separate entries with distinct ids. An empty input gives an empty list, which init reports
   * with a toast.
   */
  public static List<ItemSelectorBean> stringList2ItemBeanList(List<String> bank) {
    List<ItemSelectorBean> list = new ArrayList<>();
    for (int i = 0; i < bank.size(); i++) {
      list.add(new ItemSelectorBean(i, bank.get(i)));
    }
    return list;
  }
}
