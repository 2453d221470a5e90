/*
 * Builds and shows a OneCard view once its template has loaded. onLoaded puts together a
 * OneCardHook module from the card entity and the load results, then configures a Lynx view
 * builder and view client and registers the view with the page host. It places the view either in
 * the given container or in a newly started OneCardPage, and only then renders the template.
 * onLoadFail instead reports a failed status to the optional callback.
 */
package com.bytedance.bdp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.bytedance.bdp.app.onecard.api.OneCardHook
import com.bytedance.bdp.app.onecard.api.OneCardModule
import com.bytedance.bdp.app.onecard.view.OneCardLynxViewClient
import com.bytedance.bdp.app.onecard.view.OneCardPage
import com.bytedance.bdp.app.onecard.view.OneCardView
import com.bytedance.bdp.app.onecard.view.TemplateLoader
import com.bytedance.bdp.bdlynxapi.LynxWorkerApi
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class OneCardViewFactory internal constructor(
  private val oneCardEntity: OneCardUriEntity,
  private val activityRef: Ref.ObjectRef<*>,
  private val lynxContext: LynxWorkerApi,
  private val pageHost: OneCardViewController,
  private val compFactory: CompFactory,
  private val onecardArgs: Array<out String>,
  private val context: Context,
  private val callback: ApiCallback4?,
  private val container: ViewGroup?
) : TemplateLoader.LoadCallback {

  override fun onLoaded(template: Permission, verifyUrl: String,isInnerDebug: Boolean, pubStage: String) {
    val onecardModule = OneCardHook().apply {
      setGroupId(oneCardEntity.groupId)
      setCardId(oneCardEntity.cardId)
      setQuery(oneCardEntity.query)
      setSchema(oneCardEntity.schema)
      // The activity reference may hold null. Wherever an Android context is required below, the
      // plain context is used as the fallback.
      activity = activityRef.element as Activity?
      setLynxWorkerApi(this@OneCardViewFactory.lynxContext)
      setVerifyUrl(verifyUrl)
      setInnerDebug(isInnerDebug)
      setPubStage(pubStage)
      // The host's event handler, if there is one, is told the inner-debug flag before it is
      // handed over; a null handler stays null.
      setEventHandler(pageHost.getEventHandler()?.apply {
        setInnerDeveloper(isInnerDebug)
      })
    }
    val lynxViewBuilder = com.lynx.tasm.k().apply {
      a("BDLynxModule", OneCardModule::class.java, onecardModule)
      a(LynxBehaviorBundle().createBehaviors())
      a(com.lynx.tasm.i.a("onecard", onecardArgs))
    }
    val lynxViewClient = OneCardLynxViewClient(
      activityRef.element as Activity? ?: context,
      oneCardEntity.groupId,
      oneCardEntity.cardId,
      callback
    )
    val imageInterceptor = FileResourceFetcher().apply {
      setUri(template.uri)
    }
    val oneCardView = OneCardView(
      activityRef.element as Activity? ?: context, null
    ).apply {
        setLynxViewBuilder(lynxViewBuilder)
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        layoutParams = ViewGroup.LayoutParams(-1, -1)
        addLynxViewClient(lynxViewClient)
        setImageInterceptor(imageInterceptor)
      }
    pageHost.setOneCardView(oneCardView)

    // With a container the view is added directly. Without one it is parked in
    // OneCardPage.pendingView and an activity is started to show it.
    if(container != null){
      container.addView(oneCardView)
    } else {
      OneCardPage.pendingView = oneCardView
      Intent(context, OneCardPage::class.java).apply {
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) {
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
      }.run {
        context.startActivity(this)
      }
    }
    // The template is rendered after the view is attached, with an empty JSON object as data and a
    // path such as onecard/g1/c2.
    oneCardView.renderTemplate(template.data, JSONObject().toString(),
      "onecard/${oneCardEntity.groupId}/${oneCardEntity.cardId}")
  }

  override fun onLoadFail() {
    callback?.run {
      setListener(StatusResult(
        3, "load template fail", null)
      )
    }
  }
}
