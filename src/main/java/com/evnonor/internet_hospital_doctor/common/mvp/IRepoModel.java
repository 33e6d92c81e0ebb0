/*
 * Model contract that exposes the app's remote service interfaces through one getter per area:
 * user, home, common, upload/download, video upload and shopping. MVPModel implements it by
 * building each service through Client.getService with a base URL and a client class.
 */
package com.evnonor.internet_hospital_doctor.common.mvp;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.internet_hospital_doctor.common.repo.ICommonService;
import com.evnonor.internet_hospital_doctor.common.repo.IHomeService;
import com.evnonor.internet_hospital_doctor.common.repo.IShoppingService;
import com.evnonor.internet_hospital_doctor.common.repo.IUploadDownloadService;
import com.evnonor.internet_hospital_doctor.common.repo.IUploadVideo;
import com.evnonor.internet_hospital_doctor.common.repo.IUserService;

public interface IRepoModel extends IBaseModel {
    IUserService getUserService();

    IHomeService getHomeService();

    ICommonService getCommonService();

    IUploadDownloadService getUpDownloadService();

    IUploadVideo getUploadVideoService();

    IShoppingService getShoppingService();
}
