// Stand-in for the Sobot customer-service SDK's SobotChatFragment (com.sobot.chat), which is not
// served. The customer-service cloud is not rebuilt: the page only says that it cannot be reached.
package com.sobot.chat.conversation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SobotChatFragment extends Fragment {

    public static SobotChatFragment newInstance(Bundle bundle) {
        SobotChatFragment fragment = new SobotChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("在线客服在此不可用");
        return text;
    }
}
