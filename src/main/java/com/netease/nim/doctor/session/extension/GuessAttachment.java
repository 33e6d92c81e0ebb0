/*
 * Rock-paper-scissors attachment: a new instance draws one of the three Guess values at random,
 * and parseData replaces that draw with the number read from the received JSON. Only the number
 * travels under "value"; desc never leaves the device.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * 猜拳: a new attachment draws rock, scissors or paper at random; the value travels as its number.
 */
public class GuessAttachment extends CustomAttachment {

    public enum Guess {
        Shitou(1, "石头"),
        Jiandao(2, "剪刀"),
        Bu(3, "布");

        private final int value;
        private final String desc;

        Guess(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Maps a wire number back to its Guess. Any number outside 1 to 3, such as the 0
         * getIntValue yields for a missing key, falls back to Shitou.
         */
        static Guess enumOfValue(int value) {
            for (Guess guess : values()) {
                if (guess.value == value) {
                    return guess;
                }
            }
            return Shitou;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }

    private Guess value;

    public GuessAttachment() {
        super(CustomAttachmentType.Guess);
        // nextInt(3) gives 0 to 2, so adding 1 yields exactly the three values declared above.
        value = Guess.enumOfValue(new Random().nextInt(3) + 1);
    }

    @Override
    protected void parseData(JSONObject data) {
        value = Guess.enumOfValue(data.getIntValue("value"));
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("value", value.getValue());
        return data;
    }

    public Guess getValue() {
        return value;
    }
}
