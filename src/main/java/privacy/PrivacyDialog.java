/*
 * Shows a consent dialog that cannot be cancelled, whose message carries spans that open
 * `PrivacyActivity` with argument 1 or 0. It records agreement in the "LuckyPrivacy" preferences
 * under "first". `showIfFirst` reads that flag, which defaults to true, and shows the dialog only
 * while it is still true. The positive button clears the flag and calls `onAgree`. The negative
 * button only dismisses and calls `onDisagree`, so the dialog appears again on the next check. On
 * creation, `initViews` finds the views and builds a first text, `refreshText` replaces it, and
 * every later `show()` refreshes again.
 */
package privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.util.AppInfo;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.zenreria.zdzq.activty.PrivacyActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import config.AppConfig;

public class PrivacyDialog extends Dialog {
    private String message;
    private TextView messageView;
    private TextView titleView;
    private TextView tipView;
    private QMUIAlphaImageButton negativeButton;
    private QMUIAlphaImageButton positiveButton;
    public PrivacyCallback listener;
    private int selectedIndex = -1;
    /**
     * Read on every `refreshText` call: true hides the negative button, false shows it.
     */
    private boolean hideNegative = false;

    /**
     * Each handler dismisses first, then acts. The `listener` may be null, so both check it before
     * calling back.
     */
    private void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // `apply()` writes asynchronously. Once "first" is false, `showIfFirst` returns
                // false and shows nothing.
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        // The "first" flag is left untouched here, so declining does not stop the dialog from
        // returning.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    /**
     * Must run after `setContentView`, or every `findViewById` here finds nothing.
     */
    private void initViews() {
        negativeButton = findViewById(R.id.negtive);
        tipView = findViewById(R.id.tvbah);
        positiveButton = findViewById(R.id.positive);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("感谢您使用本APP。为保护您的个人信息安全，我们将依据《用户协议》和《隐私政策》来帮助您了解: 我们如何收集个人信息、如何使用及储存个人信息，以及您享有的相关权利。在您使用本APP的服务前，请务必仔细阅读《用户协议》和《隐私政策》以了解详细内容。如您同意，请点击“同意并继续”并开始使用我们的服务。");
        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan policyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // Offsets are end-exclusive character indices into the string above. 27 to 33 covers the
        // first 《用户协议》: 10 characters of greeting, 12 of the next clause and 5 more put 《 at 27.
        spanStr.setSpan(agreementClickSpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(policyClickSpan, 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(agreementClickSpan, 102, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(policyClickSpan, 109, 115, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The final `setText` below passes the builder again, so the colour spans added after this
        // call are included.
        messageView.setText(spanStr);
        // 颜色标注下
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spanStr.setSpan(agreementColorSpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(policyColorSpan, 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(agreementColorSpan, 102, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(policyColorSpan, 109, 115, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 点击事件移动方式
        // `ClickableSpan` only receives taps when the `TextView` uses a link movement method.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spanStr);
    }

    /**
     * Runs from `onCreate` and again from every `show()`. It overwrites the text from `initViews`
     * with a version split by newlines, and re-applies the negative button and tip visibility from
     * the current flags.
     */
    private void refreshText() {
        messageView.setText(message);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("感谢您使用本APP。\n" + "为保护您的个人信息安全，我们将依据《用户协议》和《隐私政策》来帮助您了解: 我们如何收集个人信息、如何使用及储存个人信息，以及您享有的相关权利。\n" + "在您使用本APP的服务前，请务必仔细阅读《用户协议》和《隐私政策》以了解详细内容。如您同意，请点击“同意并继续”并开始使用我们的服务。");
        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan policyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // The two newlines shift these offsets from those in initViews. They count characters in
        // this string, so editing it means recounting them.
        spanStr.setSpan(agreementClickSpan, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(policyClickSpan, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(agreementClickSpan, 104, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(policyClickSpan, 111, 117, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spanStr);
        // 颜色标注下
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spanStr.setSpan(agreementColorSpan, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(policyColorSpan, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(agreementColorSpan, 104, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(policyColorSpan, 111, 117, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 点击事件移动方式
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spanStr);
        if (hideNegative) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
        }
        // The tip shows `AppInfo.getFilingNumber()` and is hidden whenever
        // `AppConfig.isFilingHidden()` is true.
        tipView.setText(AppInfo.getFilingNumber());
        if (AppConfig.isFilingHidden()) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns whether the dialog was shown. A missing "first" key counts as true, so a fresh
     * install shows it.
     */
    public static boolean showIfFirst(Context context, PrivacyCallback callback) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context).setListener(callback).show();
        }
        return first;
    }

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Returns `this` so it can be chained between construction and `show()`, as `showIfFirst`
     * does.
     */
    public PrivacyDialog setListener(PrivacyCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        // With both cancel paths off, back and outside taps do nothing, so only the two buttons
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Views must exist before text is set and before listeners are bound to the buttons.
        initViews();
        refreshText();
        bindListeners();
    }

    @Override
    public void show() {
        // On the first call, `super.show()` triggers `onCreate`, so the views exist before
        // `refreshText` runs.
        super.show();
        refreshText();
    }

    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }
}
