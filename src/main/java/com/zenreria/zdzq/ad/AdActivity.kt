package com.zenreria.zdzq.ad

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's screens: inflates the screen's ViewBinding from the type argument, sets it as
 * the content and runs the start hooks.
 *
 * No ad network: the ad part is a stand-in. The network it stood for showed an interstitial when a
 * screen asked for one and ran the screen's close hook when the ad closed, and filled the banner
 * slots. The stand-in shows no ad and closes at once, so every trigger runs the close hooks
 * straight away, and the banner slots stay empty.
 */
abstract class AdActivity<VB : ViewBinding> : AppCompatActivity() {

    /** The screen's binding; the Java screens read this field. */
    protected lateinit var mBinding: VB

    val binding: VB
        get() = mBinding

    @JvmField
    protected val mContext: Context = this

    @JvmField
    protected val mActivity: AppCompatActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding()
        setContentView(mBinding.root)
        // Each screen overrides one of these (init() runs from initView()).
        initViews()
        initContent()
        initView()
        initData()
    }

    /** Calls the static inflate(LayoutInflater) of the binding class named in `AdActivity<VB>`. */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    protected open fun initViews() {}

    protected open fun initContent() {}

    /** By default runs init(); HomeworkListActivity's initView() calls it too. */
    protected open fun initView() {
        init()
    }

    protected open fun initData() {}

    protected open fun init() {}

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    fun showSnackbar(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }

    // ---- Ad flow (stand-in): a trigger, then the close hooks ----

    /** The one trigger: no ad is shown, so the ad counts as closed at once. */
    protected fun showAd() {
        adClosed()
    }

    protected fun showInterstitial() = showAd()

    protected fun showClickAd() = showAd()

    protected fun showAdThenAction() = showAd()

    protected fun showAdOrPerformClick() = showAd()

    protected fun triggerPendingAction() = showAd()

    protected fun dispatchPendingAction() = showAd()

    protected fun performPendingAction() = showAd()

    protected fun requestRefresh() = showAd()

    /** Runs every close hook; a screen overrides the one that goes with its trigger. */
    private fun adClosed() {
        onAdClosed()
        handlePendingAction()
        handleCurrentClickAction()
        onResumeAction()
        runPendingAction()
        refreshUi()
        applyPendingAction()
    }

    protected open fun onAdClosed() {}

    /** internal: KCBActivity (Java) keeps a private handlePendingAction() of its own. */
    internal open fun handlePendingAction() {}

    protected open fun handleCurrentClickAction() {}

    protected open fun onResumeAction() {}

    protected open fun runPendingAction() {}

    protected open fun refreshUi() {}

    protected open fun applyPendingAction() {}

    // ---- Banner slots (stand-in): no ad, every slot stays empty ----

    protected fun showBanner(container: View?) {}

    protected fun showBannerAd(container: View?) = showBanner(container)

    protected fun loadBannerAd(container: View?) = showBanner(container)

    protected fun setAdContainer(container: View?) = showBanner(container)

    protected fun setTopBarView(container: View?) = showBanner(container)

    protected fun showAds(top: View?, bottom: View?) {
        showBanner(top)
        showBanner(bottom)
    }

    /** The network placed its banner by the top bar; with no banner there is nothing to place. */
    protected fun setupTopBar(view: View?) = showBanner(view)

    /** The network's banner sat under the status bar; the window does not, so no inset is needed. */
    protected fun applyStatusBarInset(view: View?) = showBanner(view)

    /** The network mixed ads into lists; with no ad the list stays as its adapter fills it. */
    protected fun attachRecyclerView(recyclerView: RecyclerView?) {}

    // ---- Back key ----

    /** The back key closes the screen; VideoDetailActivity leaves full screen first. */
    override fun onBackPressed() {
        finish()
    }
}
