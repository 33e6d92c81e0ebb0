/*
 * Builds each remote service through Client.getService from the interface, a base URL and a client
 * class. Most services use App.getHttpBaseUrl with TokenClient. The video upload service swaps in
 * VideoClient, and the shopping service uses the mall base URL instead. Each getter calls
 * Client.getService again, so whether instances are reused is up to Client. To add a service,
 * declare its getter in IRepoModel and build it here the same way.
 */
package com.evnonor.internet_hospital_doctor.common.mvp;

import com.evnonor.framework.http.Client;
import com.evnonor.framework.mvp.AbsModel;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.http.TokenClient;
import com.evnonor.internet_hospital_doctor.common.http.VideoClient;
import com.evnonor.internet_hospital_doctor.common.repo.ICommonService;
import com.evnonor.internet_hospital_doctor.common.repo.IHomeService;
import com.evnonor.internet_hospital_doctor.common.repo.IShoppingService;
import com.evnonor.internet_hospital_doctor.common.repo.IUploadDownloadService;
import com.evnonor.internet_hospital_doctor.common.repo.IUploadVideo;
import com.evnonor.internet_hospital_doctor.common.repo.IUserService;

public class MVPModel extends AbsModel implements IRepoModel {
    @Override
    public IUserService getUserService() {
        return Client.getService(IUserService.class
                , App.getHttpBaseUrl()
                , TokenClient.class);
    }

    @Override
    public IHomeService getHomeService() {
        return Client.getService(IHomeService.class
                , App.getHttpBaseUrl()
                , TokenClient.class);
    }

    @Override
    public ICommonService getCommonService() {
        return Client.getService(ICommonService.class
                , App.getHttpBaseUrl()
                , TokenClient.class);
    }

    @Override
    public IUploadDownloadService getUpDownloadService() {
        return Client.getService(IUploadDownloadService.class
                , App.getHttpBaseUrl()
                , TokenClient.class);
    }

    @Override
    public IUploadVideo getUploadVideoService() {
        // Same base URL as the main services, but built with VideoClient instead of TokenClient.
        return Client.getService(IUploadVideo.class, App.getHttpBaseUrl(), VideoClient.class);
    }

    @Override
    public IShoppingService getShoppingService() {
        // The only service pointed at App.getMallHttpBaseUrl.
        return Client.getService(IShoppingService.class, App.getMallHttpBaseUrl(), TokenClient.class);
    }

}
