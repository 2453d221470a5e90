/*
 * Looks up card templates by group and card id across a list of providers ordered by priority.
 * request moves the work to a background pool. It tries the cache first, then each provider's
 * synchronous lookup, then a chain of nodes in which each provider's asynchronous load runs only
 * after the previous one found nothing. Results are posted on the UI thread: a found template
 * arrives through onError, and a complete miss through onComplete.
 */
package com.bytedance.bdp

import java.util.LinkedList

class ProviderChain(list: List<ApiInvokeHandler2>) : AsyncBridge {
  /**
   * Sorted by descending priority at construction.
   */
  private val providers:LinkedList<ApiInvokeHandler2> = LinkedList()
  private var strategy : AsyncBridge.Resolver = DefaultLoadStrategy()
  private val cache = EntryCache()

  // One link of the chain: on a miss it hands the request on to the next provider.
  class ProviderChainNode(private val groupId: String,private val cardId: String,private val params: CardExtras?,private val provider: ApiInvokeHandler2, private val callback: AsyncBridge.Callback2?) : ResultCallback5{
    private var next:ProviderChainNode? =null
    override fun onResult(template: Permission?) {
      // A found template ends the chain at once and is passed on through onError.
      if(template != null){
        callback?.onError(template)
      }else if(next != null){
        // On a miss, the next node's provider is called with that node as its callback, so the
        // walk goes on node by node.
        next!!.provider.invokeAsync(next!!.groupId,next!!.cardId,next!!.params,next!!)
      } else {
        // A miss at the last node means that no provider had the template.
        callback?.onComplete()
      }
    }
    fun startLoad(){
      provider.invokeAsync(groupId,cardId,params,this)
    }

    fun setNext(nextNode: ProviderChainNode?) {
      next = nextNode
    }

  }
  // Sorts providers by descending priority.
  class ProviderPriorityComparator<T>: Comparator<T>{
    override fun compare(first: T, second: T): Int {
      // The arguments are swapped so that higher priority sorts first; for example, priorities 1
      // and 5 end up ordered 5, 1.
      return compareValues((second as ApiInvokeHandler2).getPriority(), (first as ApiInvokeHandler2).getPriority())

    }

  }
  init {
    providers.addAll(list)
    if (providers.size>1) {
      providers.sortWith(ProviderPriorityComparator<ApiInvokeHandler2>())
    }
  }

  override fun request(groupId: String,cardId: String,extras: CardExtras?,callback: AsyncBridge.Callback2?) {
    ThreadPools.defaults().execute(Runnable {
      loadFromProviders(groupId,cardId,extras,object : AsyncBridge.Callback2{
        override fun onComplete() {
          ThreadUtils.runOnUiThread(Runnable {
            if (callback != null) {
              callback.onComplete()
            }
          })
        }

        override fun onError(template: Permission) {
          ThreadUtils.runOnUiThread(Runnable { if (callback != null) {
            callback.onError(template)
          } })
        }
      })
    })
  }

  // Cache first, then any provider that has the template at hand, then an asynchronous load through the chain.
  private fun loadFromProviders(groupId: String, cardId: String, extras: CardExtras?,callback: AsyncBridge.Callback2?) {
      // When there are no extras, the cache is used.
      val useCache = if(extras != null) extras.shouldUseCache() else true
      val key:String = strategy.resolve(groupId,cardId,extras)
      // The strategy's key serves only this cache lookup.
      val targetTemplate = if(useCache) cache.getEntry(key) else null
      if(targetTemplate == null){
        // Synchronous lookups run in priority order. The first hit is delivered, and no
        // asynchronous load starts.
        for (provider in providers) {
          val target = provider.invokeSync(groupId,cardId,extras)
          if (target != null) {
            callback?.onError(target)
            return
          }
        }
        var head : ProviderChainNode? =null
        var tail : ProviderChainNode? =null
      // Builds one node per provider in priority order. Only the head is started; the other nodes
      // are reached through setNext.
      for (provider in providers){
        val node =ProviderChainNode(groupId,cardId,extras,provider,callback)
        if(head == null)
          head = node
        if( tail!= null){
          tail.setNext(node)
        }
        tail = node
      }
        if (head != null) {
          head.startLoad()
        }
      }else
      {
        callback?.onError(targetTemplate)
      }

  }

  override fun prefetch(groupIds: MutableList<String>, extras: CardExtras?) {
    ThreadPools.defaults().execute(Runnable {
     providers.iterator().run {
        while (hasNext()){
          next().run {
            for (groupId in groupIds) {
              subscribe(groupId,extras,null)
            }
          }
        }
      }
    })
  }

}
