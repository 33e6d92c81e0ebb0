/*
 * Calls the address presenters directly against the backend that LoggedInTestBase sets up, with
 * small views that only record what the presenters hand back. save attaches a fresh edit presenter
 * and view, then waits for either a saved address or a toast, so one helper serves both accepted
 * and refused saves. The first test adds an address, edits it by id, and reads it back through the
 * detail load and the book list. The second test checks the refusal toasts.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddressBookContract;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddressEditContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddressBookPresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddressEditPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Address book: an address is added and then edited through the edit screen's presenter; the list shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddressBookTest extends LoggedInTestBase {

    /**
     * saved and loaded stay null until the presenter calls back; the waits also watch the
     * inherited toasts list.
     */
    static class EditView extends RecordingView implements AddressEditContract.View {
        ResAddressListBean.DataBean saved;
        ResAddressInfoBean.DataBean loaded;

        @Override public void onSaveSucceed(ResAddressListBean.DataBean dataBean) { saved = dataBean; }
        @Override public void setData(ResAddressInfoBean.DataBean addressInfoBean) { loaded = addressInfoBean; }
    }

    static class BookView extends RecordingView implements AddressBookContract.View {
        List<ResAddressListBean.DataBean> list;
        boolean failed;

        @Override public void setData(List<ResAddressListBean.DataBean> listBeans) { list = listBeans; }
        @Override public void setLoadFail() { failed = true; }
    }

    /**
     * Province, city and district are fixed; only consignee, phone and street detail vary.
     */
    private static ReqUpdateAddressInfoBean address(String consignee, String phone, String detail) {
        ReqUpdateAddressInfoBean bean = new ReqUpdateAddressInfoBean();
        bean.setConsignee(consignee);
        bean.setPhone_num(phone);
        bean.setProvince("浙江省");
        bean.setCity("杭州市");
        bean.setDistrict("西湖区");
        bean.setAddress(detail);
        return bean;
    }

    /**
     * id -1 creates a new address; a real id saves over that address.
     */
    private EditView save(ReqUpdateAddressInfoBean bean, int id) throws InterruptedException {
        EditView view = new EditView();
        AddressEditPresenter presenter = new AddressEditPresenter();
        presenter.attachView(view);
        presenter.save(bean, id);
        // Stops on either outcome, so a refused save returns with a toast and saved still null.
        AppTestSupport.waitFor(() -> view.saved != null || !view.toasts.isEmpty());
        return view;
    }

    @Test
    public void anAddedAddressCanBeEditedAndIsListed() throws Exception {
        ResAddressListBean.DataBean added = save(address("王芳", "13900001111", "文三路1号"), -1).saved;
        // Same consignee and phone but a new street, saved under the returned id.
        save(address("王芳", "13900001111", "文三路99号"), added.getId());

        EditView detail = new EditView();
        AddressEditPresenter presenter = new AddressEditPresenter();
        presenter.attachView(detail);
        presenter.loadAddressDetailById(added.getId());
        AppTestSupport.waitFor(() -> detail.loaded != null || !detail.toasts.isEmpty());
        assertEquals("文三路99号", detail.loaded.getAddress());
        assertEquals("13900001111", detail.loaded.getPhone_num());

        BookView book = new BookView();
        AddressBookPresenter list = new AddressBookPresenter();
        list.attachView(book);
        list.refresh();
        AppTestSupport.waitFor(() -> book.list != null || book.failed);
        // A single entry shows that the second save updated the first address rather than adding
        // one.
        assertEquals(1, book.list.size());
        assertEquals("王芳", book.list.get(0).getConsignee());
    }

    @Test
    public void aBadPhoneOrMissingDetailIsRefused() throws Exception {
        EditView badPhone = save(address("王芳", "12345", "文三路1号"), -1);
        assertNull(badPhone.saved);
        // A five-digit phone fails the format check and nothing is saved; an empty detail gets its
        // own toast, first in the list.
        assertEquals("手机号格式不正确", badPhone.toasts.get(0));
        assertEquals("请输入详细地址", save(address("王芳", "13900001111", ""), -1).toasts.get(0));
    }
}
