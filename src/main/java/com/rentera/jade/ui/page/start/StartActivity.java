/*
 * Runs the launch screen. On a first run it shows an agreement notice with two tappable links;
 * otherwise it waits three seconds and moves on. InitView picks the path from the stored version.
 * The text_2 button hides the notice and starts the same three-second timer, while text_1 closes
 * the screen. When the timer ends, to() stores the current version code and opens Main if a saved
 * Account parses, or Login if it does not, then finishes. onStop and onRestart pause and restart
 * that timer.
 */
package com.rentera.jade.ui.page.start;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerActivity;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.main.MainFgm;
import com.rentera.widget.MyLinkMovementMethod;

/**
 * 启动页
 */
public class StartActivity extends BaseControllerActivity {
    @BindView(R.id.linear_agreement)
    LinearLayout linear_agreement;
    @BindView(R.id.text_desc)
    TextView text_desc;

    private SaveTool saveTool;
    /**
     * Null until initTimer runs, so the lifecycle hooks check it before use.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling keeps onFinish from navigating while the screen is not visible.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (countDownTimer != null) {
            // start() begins again from the full 3000 ms, not from the point where the countdown
            // was cancelled.
            countDownTimer.start();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void InitView() {
        saveTool = new SaveTool(this);
        // to() writes the version on both of its paths, so a value above zero means this flow has
        // finished before and the notice is skipped.
        if (saveTool.getVersion() > 0) {
            linear_agreement.setVisibility(View.GONE);
            initTimer();
        } else {
            linear_agreement.setVisibility(View.VISIBLE);
            showAgreement();
        }
    }

    @OnClick({R.id.text_1, R.id.text_2})
    public void ViewClick(View view) {
        switch (view.getId()) {
            // Declining closes the launch screen without storing a version, so the notice shows
            // again on the next launch.
            case R.id.text_1:
                finish();
                break;
            case R.id.text_2:
                linear_agreement.setVisibility(View.GONE);
                initTimer();
                break;
        }
    }

    private void showAgreement() {
        // The span offsets below are lengths of prefixes of this text, so any wording change here
        // must also be made in those prefixes.
        String sStr = "\u3000\u3000感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩。\n\u3000\u3000请您阅读并同意" + "<用户协议>" + "和" + "<隐私政策>" + "请您阅读并同意。";
        SpannableString spannableString = new SpannableString(sStr);
        // Opens the Agreement page with type 0; the second span passes type 1.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                StartTool.INSTANCE.start(StartActivity.this, PageEnum.Agreement, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the link colour with no underline.
                ds.setColor(getResources().getColor(R.color.color7CA8ED));
                ds.setUnderlineText(false);
                ds.setLinearText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                StartTool.INSTANCE.start(StartActivity.this, PageEnum.Agreement, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color7CA8ED));
                ds.setUnderlineText(false);
                ds.setLinearText(false);
            }
        };

        // A movement method on the TextView is what lets taps on the ClickableSpans reach their
        // onClick.
        text_desc.setMovementMethod(MyLinkMovementMethod.getInstance());
        // Each span covers exactly its bracketed title, brackets included. The first runs 6
        // characters from the end of the prefix, and the second starts 1 character later, after
        // "和", and is also 6 characters long.
        spannableString.setSpan(clickableSpan1, ("\u3000\u3000感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩。\n\u3000\u3000请您阅读并同意").length(), ("\u3000\u3000感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩。\n\u3000\u3000请您阅读并同意" + "<用户协议>").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, ("\u3000\u3000感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩。\n\u3000\u3000请您阅读并同意" + "<用户协议>" + "和").length(), ("\u3000\u3000感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩感谢使用云石轩。\n\u3000\u3000请您阅读并同意" + "<用户协议>" + "和" + "<隐私政策>").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_desc.setText(spannableString);
    }

    private void initTimer() {
        // 3000 ms in total with 1000 ms ticks; the ticks do nothing and only onFinish acts.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                to();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        countDownTimer.start();
    }

    private void to() {
        int savedVersion = saveTool.getVersion();
        int versionCode = SystemTool.INSTANCE.getLocalVersion(this);
        String userData = saveTool.getUser();
        // Saved user data that is empty, or that parses to null, falls through to the Login path.
        if (!StringUtils.isEmpty(userData)) {
            Account bean = GsonTool.INSTANCE.getBean(userData, Account.class);
            if (bean != null) {
                // Sets the shared Account before starting Main.
                Account.setInstance(bean);
                StartTool.INSTANCE.start(this, PageEnum.Main);
                //记录版本
                saveTool.putVersion(versionCode);
                finish();
                return;
            }
        }
        // The version is stored on this path too, so launches after a failed account check still
        // skip the notice.
        saveTool.putVersion(versionCode);
        toOther();
        finish();
    }

    private void toOther() {
        // AppManager is asked to finish MainFgm before Login opens with type 0.
        AppManager.getAppManager().finishActivityFragment(MainFgm.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        StartTool.INSTANCE.start(this, PageEnum.Login, bundle);
    }
}
