/*
 * Sticker attachment: parseData reads the catalog and chartlet strings from the received JSON, and
 * packData writes the same two keys back, so both methods rely on the constants below.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 贴图表情: a sticker named by its catalog and chartlet.
 */
public class StickerAttachment extends CustomAttachment {
    private static final String KEY_CATALOG = "catalog";
    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves the field null.
        catalog = data.getString(KEY_CATALOG);
        chartlet = data.getString(KEY_CHARTLET);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG, catalog);
        data.put(KEY_CHARTLET, chartlet);
        return data;
    }
}
