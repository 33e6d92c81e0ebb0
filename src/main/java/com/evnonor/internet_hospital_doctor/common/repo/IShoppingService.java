package com.evnonor.internet_hospital_doctor.common.repo;

import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

// 购物服务相关接口
public interface IShoppingService {

    /**
     * 推荐商品
     */
    @POST("api/v1/goodsdistribute/ihd/package/send_package/")
    Observable<ResRawBean> recommendGoods(@Body HashMap<String, Object> param);

}
