/*
 * Base for activities bound to a BaseViewModel subclass. onCreate prepares the window, registers
 * with ActivityStack and, if enabled, with EventBus, then inflates the layout either inside the
 * shared top-bar shell or on its own. It then creates the ViewModel from the class's generic
 * argument and wires its uiChange LiveData to a loading dialog, toasts and a logout handler before
 * calling initView. Subclasses supply getLayoutId and initView and may override the three open
 * flags. onDestroy reverses the ActivityStack and EventBus registrations.
 */
package com.zensator.todo.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zensator.baselib.base.ViewModelFactory
import com.zensator.baselib.utils.MConfig
import com.zensator.common.R
import com.zensator.event.EventMessage as MessageEvent
import com.zensator.todo.util.ActivityStack
import com.qmuiteam.qmui.skin.f_2
import com.qmuiteam.qmui.util.j
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import com.zensator.todo.util.ToastUtils as ToastUtil

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {
    protected lateinit var mViewModel: VM
    /**
     * Reading this before initViewModel has assigned mViewModel throws
     * UninitializedPropertyAccessException, as with any lateinit.
     */
    val viewModel get() = mViewModel
    /**
     * Assigned only when useTopBar() returns true, so reading it in a layout without a top bar
     * throws.
     */
    lateinit var mTopBar: QMUITopBarLayout
    lateinit var mContext: Context
    private var helper: f_2? = null

    private var loadingDialog: QMUITipDialog? = null

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 是否全屏
     */
    open fun isFullscreen(): Boolean {
        return false
    }

    /**
     * 是否开启eventbus 默认关闭
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * 是否显示topBar
     */
    open fun useTopBar(): Boolean {
        return true
    }

    private fun initViewModel() {
        // Only a directly parameterized superclass yields the type; otherwise mViewModel stays
        // unassigned. A type argument that is not a plain Class, such as a type variable, falls
        // back to BaseViewModel.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // 通过反射 获得当前泛型的实际类型
            val modelClass = (type.actualTypeArguments[0] as? Class<VM>) ?: BaseViewModel::class.java as Class<VM>
            // 通过ViewModelProvider 创建ViewModel
            mViewModel =
                ViewModelProvider(this, ViewModelFactory()).get(modelClass)
        }
    }

    private fun observeViewModel() {
        // 绑定Activity/Fragment生命周期 到ViewModel
        lifecycle.addObserver(mViewModel)
        // The showDialog and dismissDialog values are ignored: each emission only shows or hides
        // the shared loading dialog.
        mViewModel.uiChange.showDialog.observe(this, Observer {showLoadingDialog() })
        mViewModel.uiChange.dismissDialog.observe(this, Observer {dismissLoadingDialog()})
        mViewModel.uiChange.toastEvent.observe(this, ToastObserver)
        mViewModel.uiChange.msgEvent.observe(this, Observer {
            handleLogoutEvent(it)
        })
    }

    private fun handleLogoutEvent(event: MessageEvent) {
        // Only code 3 is handled: it empties the stored cookie and finishes this activity. Every
        // other code is ignored.
        if (event.code != 3) return
        MConfig.cookie = ""
        finish()
    }

    private fun showLoadingDialog() {
        // The dialog is built once and reused. Because it cannot be cancelled by back or by an
        // outside touch, only a dismissDialog emission closes it.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(this)
                .f(1)
                .g("加载中")
                .a()
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        loadingDialog!!.show()
    }

    private fun dismissLoadingDialog() {
        // Does nothing when no dialog was ever built or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private object ToastObserver : Observer<String> {
        override fun onChanged(t: String) {
            ToastUtil.show(t)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        j.n(this)
        j.k(this)
        mContext = this
        ActivityStack.instance.register(this)
        // The window feature request must come before setContentView, which runs further down.
        if (isFullscreen()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // The isRegistered check avoids EventBus's exception on registering the same subscriber
        // twice.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (useTopBar()) {
            setContentView(R.layout.activity_base)
            mTopBar = findViewById(R.id.topbar)
            // With a top bar, the subclass layout is inflated into fl_content of the shared
            // activity_base layout and attached there.
            layoutInflater.inflate(getLayoutId(), findViewById<FrameLayout>(R.id.fl_content), true)
        } else {
            setContentView(getLayoutId())
        }
        // The ViewModel is created after the content view and before initView, so initView can
        // use mViewModel.
        initViewModel()
        observeViewModel()

        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.instance.unregister(this)
        // Mirrors the registration in onCreate, so it unregisters only when the flag is still
        // enabled and a registration exists.
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Open so that subclasses can change how views are looked up.
     */
    open fun getViewById(id: Int): View? = findViewById(id)

    override fun onStart() {
        super.onStart()
        helper?.p(this)
    }

    override fun onStop() {
        super.onStop()
        helper?.t(this)
    }
    companion object {
        fun launch(context: Context, clazz: Class<*>) {
            // Starts clazz with a bare Intent that carries no extras or flags.
            Intent(context, clazz).apply {
                context.startActivity(this)
            }
        }
    }


}
