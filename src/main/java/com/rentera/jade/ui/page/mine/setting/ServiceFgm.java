/*
 * Shows the platform customer-service chat inside this page. InitView sets the title and then
 * places a SobotChatFragment into frame_content, configured with an Information that carries the
 * app key.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.conversation.SobotChatFragment;

/**
 * 平台客服
 */
public class ServiceFgm extends BaseControllerFragment {

    @Override
    public void InitView() {
        setTitle("平台客服", "", true);
        showInit();
    }

    private void showInit() {
        Information information = new Information();
        information.setApp_key("Your appkey");

        Bundle bundle = new Bundle();
        // The Information reaches the chat fragment inside its arguments bundle under this key.
        bundle.putSerializable("sobot_bundle_info", information);
        SobotChatFragment sobotChatFragment = SobotChatFragment.newInstance(bundle);

        // The transaction goes through the activity's fragment manager, not this fragment's child
        // manager, so frame_content is resolved in the activity's view tree.
        FragmentManager fragmentManager = act.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_content, sobotChatFragment);
        try {
            // commitAllowingStateLoss still commits after the activity has saved its state, where
            // commit would throw; any other exception from the commit is caught and ignored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_service;
    }
}
