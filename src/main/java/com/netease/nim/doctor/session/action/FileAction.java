/*
 * Lets the user pick a file and sends it as a file message in the current session. onClick opens
 * FileBrowserActivity for a result, and onActivityResult reads the chosen path and then builds and
 * sends the message.
 */
package com.netease.nim.doctor.session.action;

import android.content.Intent;

import com.netease.nim.doctor.R;
import com.netease.nim.doctor.file.browser.FileBrowserActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class FileAction extends BaseAction {

    public FileAction() {
        super(R.mipmap.icon_doctor_imchat_file, R.string.input_panel_file);
    }

    private void chooseFile() {
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            // The chosen path comes back in the EXTRA_DATA_PATH extra.
            String path = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(path);
            // The file's own name becomes the file name shown with the message.
            IMMessage fileMessage = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(fileMessage);
        }
    }

}
