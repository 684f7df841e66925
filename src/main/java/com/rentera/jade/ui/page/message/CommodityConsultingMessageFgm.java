/*
 * Hosts a RongIM ConversationListFragment of group conversations in frame_root, topped by a row
 * for the official store that is re-read from Constants.officialStore on each resume. Tapping that
 * row sends rtpchatcheckStore with the store id. On success, the returned string becomes a group
 * id, whose info is cached before the group conversation opens. The right title action fetches the
 * group conversations and clears the unread status of each one. InitView must run replay() before
 * onRightClick is used, because onRightClick dereferences the child fragment.
 */
package com.rentera.jade.ui.page.message;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.OfficialStore;
import com.rentera.rongim.RongImTool;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityConsultingMessageFgm extends BaseControllerFragment {

  /**
   * Created in replay(). onRightClick reads it without a null check.
   */
  private ConversationListFragment conversationListFragment;

  @BindView(R.id.linear_top_store)
  LinearLayout linear_top_store;
  @BindView(R.id.text_name)
  TextView text_name;
  @BindView(R.id.image_store)
  ImageView image_store;

  @Override
  public int layoutId() {
    return R.layout.fragment_commodity_consulting_message;
  }

  @Override
  public void InitView() {
    setTitle("商品咨询", "消息已读", true);
    replay();
  }

  private void showTopStore() {
    // Re-read on every resume, so a change to the shared Constants value shows the next time the
    // page comes back; a null value keeps the row hidden.
    officialStore = Constants.officialStore;
    linear_top_store.setVisibility(View.GONE);
    if (officialStore != null) {
      linear_top_store.setVisibility(View.VISIBLE);
      GlideImage.INSTANCE.loadImage(act, Result.getImage(officialStore.logo), image_store, R.drawable.place_holder_head);
      text_name.setText(getStr(officialStore.name));
    }
  }

  @OnClick({R.id.linear_top_store})
  public void ViewClick(View view) {
    switch (view.getId()) {
      case R.id.linear_top_store:
        // Guards against taps while no store is cached, for example after a resume that found
        // Constants.officialStore null.
        if (officialStore != null) {
          rtpchatcheckStore(officialStore.id);
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    showTopStore();
  }

  private void replay() {
    conversationListFragment = new ConversationListFragment();
    // Builds a URI from the app's package name with the path conversationlist. Only the GROUP type
    // appears as a query parameter.
    Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
        .appendPath("conversationlist")
        .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false") //设置群组会话是否聚合显示
        .build();

    conversationListFragment.setUri(uri);

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // replace(), rather than add(), leaves a single conversation list in frame_root if replay()
    // runs again.
    transaction.replace(R.id.frame_root, conversationListFragment);
    transaction.commit();
  }

  @Override
  public synchronized void onRightClick() {
    super.onRightClick();
    //设为已读

    conversationListFragment.getConversationList(new Conversation.ConversationType[]{Conversation.ConversationType.GROUP}, new IHistoryDataResultCallback() {
      @Override
      public void onResult(Object obj) {
        System.out.println("hello");
        // A null result leaves nothing to mark as read.
        if (obj == null) return;
        List<Conversation> list = (List<Conversation>) obj;
        for (int i = 0; i < list.size(); i++) {
          Conversation conversation = list.get(i);
          String targetId = conversation.getTargetId();
          toRead(targetId);
        }
      }

      @Override
      public void onError() {

      }
    }, false);


  }

  private void toRead(String targetId) {
    // Clears the unread status of one group conversation. Neither callback acts on the outcome.
    RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Boolean>() {

      @Override
      public void onSuccess(Boolean aBoolean) {

      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode) {

      }
    });
  }

  @Override
  public void InitLoad() {
    super.InitLoad();

  }

  /**
   * Copy of Constants.officialStore taken by the last showTopStore. ViewClick and
   * showChatCheckStore both read it.
   */
  private OfficialStore officialStore;

  private void rtpchatcheckStore(int id) {
    Map<String, String> map = new HashMap<>();
    map.put("storeId", id + "");
    getHttpTool().getShop().rtpchatcheckStore(map);
  }

  @Override
  public void onNetSuccess(int func, JsonElement responseBody, String body, BaseBean bean, boolean yes) {
    super.onNetSuccess(func, responseBody, body, bean, yes);
    switch (func) {
      case UrlId.rtpchatcheckStore:
        if (yes) {
          showChatCheckStore(body);
        }
        break;
    }
  }

  private void showChatCheckStore(String body) {
    // The response data is parsed as a plain string token, which serves as the group target id.
    DataBean dataBean = getBean(body, DataBean.class, String.class);
    if (dataBean != null) {
      String token = (String) dataBean.data;
      if (token != null) {
        OfficialStore store = officialStore;
        // Falls back to an empty name and a null portrait if officialStore became null between the
        // request and its response.
        String name = store != null ? store.name : "";
        Group group = new Group(token, name, store != null ? Uri.parse(Result.getImage(store.logo)) : null);
        // The group is registered with both RongIM and RongUserInfoManager before the conversation
        // starts with the same token and name.
        RongIM.getInstance().refreshGroupInfoCache(group);
        RongUserInfoManager.getInstance().setGroupInfo(group);
        RongImTool.startConversation(act, Conversation.ConversationType.GROUP, token, name);
      }
    }
  }
}
