/*
 * Shows the account's other logged-in clients as a plain text list. startActivity copies the given
 * clients into an ArrayList intent extra. onCreate reads that extra back and turns each client
 * into one row: its OS, then its login time.
 */
package com.netease.nim.doctor.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.doctor.R;
import com.netease.nimlib.sdk.auth.OnlineClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The other devices logged in to the doctor's IM account: each with its system and login time.
 */
public class MultiportActivity extends Activity {
    private static final String EXTRA_ONLINE_CLIENTS = "online_clients";

    public static void startActivity(Context context, List<OnlineClient> onlineClients) {
        Intent intent = new Intent(context, MultiportActivity.class);
        // A null list becomes an empty ArrayList and any other list is copied into a new one. The
        // extra is therefore always an ArrayList, which is Serializable and fits the cast in
        // onCreate.
        intent.putExtra(EXTRA_ONLINE_CLIENTS, onlineClients == null ? new ArrayList<OnlineClient>()
                : new ArrayList<>(onlineClients));
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiport_activity);
        // This extra is null when the screen was started without startActivity. The null check
        // below then leaves the list empty instead of failing.
        List<OnlineClient> clients = (List<OnlineClient>) getIntent().getSerializableExtra(EXTRA_ONLINE_CLIENTS);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        List<String> rows = new ArrayList<>();
        if (clients != null) {
            for (OnlineClient client : clients) {
                // Each row is the OS name, two spaces, then the time as yyyy-MM-dd HH:mm.
                // getLoginTime goes straight into Date, so it is read as milliseconds since the
                // epoch.
                rows.add(client.getOs() + "  " + format.format(new Date(client.getLoginTime())));
            }
        }
        ListView list = findViewById(R.id.multiport_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
