/*
 * Opens and preloads cards from schema strings. openApp classifies the schema. For a parsed
 * microapp card, it prepares the container and callback, hands loading to OneCardViewLoader with a
 * provider chain, and returns the controller at once; any other schema reports an unknown-template
 * failure. preloadApps turns each schema into a group id and asks the provider chain to prefetch
 * them. Both paths go through createOneCardProvider, which shares one cached meta template
 * provider across calls and sets its enabled flag from the META_ONLINE option.
 */
package com.bytedance.bdp

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.bdp.app.onecard.view.OneCardViewLoader
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.bdlynxapi.DefaultBridgeDispatcher
import com.bytedance.bdp.g3.registry.PluginManager
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener
import com.tt.miniapphost.entity.PreloadInfo
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * One card implementation of [BaseUcModule].
 */
class OneCardApp : BaseUcModule() {
  /**
   * Meta template provider, created on first use.
   */
  private var metaProvider: MetaTemplateProvider? = null

  /**
   * The first call creates the provider, with its cache folder under the app cache directory.
   * Later calls reuse it, so the context passed on those calls is not used for it.
   */
  private fun createOneCardProvider(context: Context, isOnlineProvider: Boolean): AsyncBridge {
    val metaProvider = metaProvider ?: run {
      val innerProvider = MetaTemplateProvider(
          "com/bytedance/bdp/app/onecard/provider/meta",
          4000,
          context,
          File(context.cacheDir.path, "onecard-meta").path
      )

      this.metaProvider = innerProvider
      innerProvider
    }

    // Set on every call, so the flag from the latest openApp or preloadApps call applies to the
    // shared provider.
    metaProvider.setEnabled(isOnlineProvider)

    return ProviderChain(
        listOf(
            metaProvider
        )
    )
  }

  /**
   * Opens the card described by [schema].
   * Step: schema -> card info -> load the card -> show view.
   */
  override fun openApp(
      schema: String?,
      extraParams: ExtraParams?,
      apiCallback: ApiCallback4?
  ): BaseRequestHandler? {
    BdpLog.info("OneCardApp", "open: $schema")
    val app = PluginManager.getInst().getService(ApplicationProvider::class.java).application
    val context = app.applicationContext
    // A null schema returns no controller and only records an open error with code 1.
    if (schema == null) {
      OneCardSdkHelper.sendEvent(context, "oc_open_error", 1, null)
      return null
    }

    val controller = OneCardViewController()
    // META_ONLINE is read from the Bundle under key_extras. It defaults to true when extraParams
    // is null, when the key or flag is absent, or when a RuntimeException such as a failed cast
    // occurs.
    val isOnlineProvider = if (extraParams != null) {
      try {
        val extras = if (extraParams.containsKey("key_extras"))
          extraParams.get("key_extras") as Bundle?
        else null
        extras?.getBoolean("META_ONLINE", true) ?: true
      } catch (e: RuntimeException) {
        true
      }
    } else {
      true
    }

    val i18nProvider = PluginManager.getInst().getService(I18nLoader::class.java)
    // The context is bound only when loadOnce reports false.
    if (!i18nProvider.loadOnce()) {
      i18nProvider.bindContext(context)
    }

    val cardProvider =
        createOneCardProvider(context, isOnlineProvider)

    val sourceContainer = extraParams?.let {
      if (it.containsKey("key_app_container"))
        extraParams.get("key_app_container") as ViewActivityHolder?
      else null
    }

    // LynxExtraParams supply their own dispatcher, component factory and libraries; any other
    // params, or none, use defaults with the bundled core script.
    val (bridgeDispatcher, compFactory, libs) = when (extraParams) {
      is LynxExtraParams -> Triple(
          extraParams.getBridgeDispatcher(),
          extraParams.getComponentFactory(),
          extraParams.getLibraries()
      )
      else -> Triple(
          DefaultBridgeDispatcher(),
          CompFactory(),
          arrayOf("assets://bdlynx_core.js")
      )
    }

    val activityRef: Ref.ObjectRef<Activity?> = Ref.ObjectRef()
    // The activity comes from the holder, or else from the container's context when that context
    // is an Activity; otherwise it stays null.
    activityRef.element = sourceContainer?.activity ?: sourceContainer?.container?.context as? Activity

    val targetContainer = sourceContainer?.container

    val uri = Uri.parse(schema)
    val schemaInfo: SchemaParseResult
    // Only a microapp URI that parses gives type 2 with card info. sslocal lynxview URIs with a
    // query and JS file URLs give type 1, and anything else is empty.
    if ("microapp" == uri.authority) {
      val parsedCard = MicroSchemaUrlParser.parseMicroSchema(uri)
      if (parsedCard != null) {
        schemaInfo = SchemaParseResult()
        schemaInfo.setType(2)
        schemaInfo.setCardInfo(parsedCard)
      } else {
        schemaInfo = SchemaParseResult.empty()
      }
    } else if ("sslocal" == uri.scheme && "lynxview" == uri.authority && uri.query != null) {
      if (uri.query != null) {
        schemaInfo = SchemaParseResult()
        schemaInfo.setType(1)
      } else {
        schemaInfo = SchemaParseResult.empty()
      }
    } else if (MicroSchemaUrlParser.isJsFileUrl(uri)) {
      schemaInfo = SchemaParseResult()
      schemaInfo.setType(1)
    } else {
      schemaInfo = SchemaParseResult.empty()
    }

    // Fetch a Meta Template instance.
    val type = schemaInfo.getType()
    val cardInfo = schemaInfo.getCardInfo()
    if (type == 2 && cardInfo != null) {
      BdpLog.debug("OneCardApp", "onFindOneCard")
      OnecardEventReporter.reportSchemaOpenSuccess(
          schema,
          cardInfo.groupId,
          cardInfo.cardId
      )

      // An existing container is attached to the controller and cleared before loading starts.
      if (targetContainer != null) {
        controller.setContainer(targetContainer)
        targetContainer.removeAllViews()
      }

      OnecardEventReporter.reportTemplateObtainStart(cardInfo.groupId, cardInfo.cardId)
      if (apiCallback != null) {
        controller.setStateListener(OpenCardCallbackAdapter(apiCallback))
      }

      // Build a new job.
      val callback = OneCardViewFactory(
          cardInfo,
          activityRef,
          bridgeDispatcher,
          controller,
          compFactory,
          libs,
          context,
          apiCallback,
          targetContainer
      )

      OneCardViewLoader.load(cardProvider, cardInfo, callback)
    } else {
      BdpLog.debug("OneCardApp", "onNotFound")
      OnecardEventReporter.reportSchemaOpenFail(
          schema,
          "Unknown Template"
      )
      OneCardSdkHelper.sendEvent(
          context,
          "oc_open_error", 3, null
      )
      if (apiCallback != null) {
        apiCallback.setListener(StatusResult(2, "unknown schema", null))
      }
    }


    // The controller is returned in both branches, even when no card was found.
    return controller
  }

  override fun getTechTypes(): Array<String> {
    return arrayOf("11")
  }

  override fun preloadApps(
      appList: List<PreloadInfo>?,
      extraParams: Map<String, String>?,
      callback: MiniAppPreloadListCheckListener?
  ) {
    val app = PluginManager.getInst().getService(ApplicationProvider::class.java).application
    val context = app.applicationContext
    // A null or empty list fails the listener and records a preload error with code 1, without
    // creating or touching the provider.
    if (appList.isNullOrEmpty()) {
      callback?.onPreloadMiniAppListInvalid("appList is empty or null")
      OneCardSdkHelper.sendEvent(
          context,
          "oc_preload_error", 1, null
      )
      return
    }

    val isOnlineProvider = try {
      // Kotlin's toBoolean is true only for "true" in any letter case, so "TRUE" enables the
      // provider and "yes" disables it; a null map or a missing key counts as true.
      extraParams == null || extraParams["META_ONLINE"]?.toBoolean() ?: true
    } catch (e: RuntimeException) {
      true
    }

    val cardProvider =
        createOneCardProvider(context, isOnlineProvider)

    // Schemas that do not parse to a card are dropped, so the prefetch may receive fewer group ids
    // than appList has entries.
    cardProvider.prefetch(appList.map {
      MicroSchemaUrlParser.parseMicroSchema(Uri.parse(it.schema))?.groupId
    }.filterNotNull(), null)

  }

}
