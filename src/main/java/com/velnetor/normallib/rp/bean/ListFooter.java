package com.velnetor.normallib.rp.bean;

/** The last row of a paged list: a spinner while more may come, else the end text. */
public class ListFooter {
    public boolean loading;
}
