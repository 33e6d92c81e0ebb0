package com.netease.nim.doctor.contact;

/**
 * Contacts: the doctor reaches patients through orders and groups, not a friend list, so the kit's
 * contact screens get no customization and NimApplication passes no contact provider.
 */
public class ContactHelper {

    public static void init() {
        // Nothing to customize: see the class comment.
    }
}
