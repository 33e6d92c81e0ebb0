package com.velnetor.normallib.wallet.http.model;

/** The footer row of a paged list: spinning while more may come. */
public class LoadMoreItem {
    public boolean loading;
}
