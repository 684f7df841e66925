/*
 * Runs the app's HTTP calls through Retrofit service tools. Each module tool is created lazily
 * from a service interface and gets this object as its HttpRequestListener, which hands back
 * Observables through doPost. doPost tracks every subscription so that an ON_DESTROY of the
 * activity can cancel the ones still running. It reports start, success, error and end to a
 * HttpResultRequestListner keyed by the interface code. The companion shares one OkHttpClient that
 * adds the login token to each request, and one Retrofit instance that is rebuilt whenever the
 * resolved root URL changes.
 */
package com.cn.rentera.gamefun.url.http

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.gson.JsonElement
import com.rentera.frame.net.HttpResultListener
import com.rentera.frame.url.api.AccountInterface
import com.rentera.frame.url.api.AccountTool
import com.rentera.frame.url.api.AddressInterface
import com.rentera.frame.url.api.AddressTool
import com.rentera.frame.url.api.ArticleInterface
import com.rentera.frame.url.api.ArticleTool
import com.rentera.frame.url.api.CommonInterface
import com.rentera.frame.url.api.CommonTool
import com.rentera.frame.url.api.DynamicInterface
import com.rentera.frame.url.api.DynamicTool
import com.rentera.frame.url.api.LiveInterface
import com.rentera.frame.url.api.LiveTool
import com.rentera.frame.url.api.MessageInterface
import com.rentera.frame.url.api.MessageTool
import com.rentera.frame.url.api.MineInterface
import com.rentera.frame.url.api.MineTool
import com.rentera.frame.url.api.OrderInterface
import com.rentera.frame.url.api.OrderTool
import com.rentera.frame.url.api.ShopInterface
import com.rentera.frame.url.api.ShopTool
import com.rentera.frame.url.api.StoreInterface
import com.rentera.frame.url.api.StoreTool
import com.rentera.frame.url.listener.HttpRequestListener
import com.rentera.frame.url.listener.HttpResultRequestListner
import com.rentera.frame.utils.Utils
import com.rentera.jade.R
import com.rentera.jade.bean.Account
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求入口：各模块的 Tool 把请求交给 doPost，这里在 io 线程发出、主线程回调，
 * 以接口编号报告开始 / 成功 / 失败 / 结束。页面销毁时未完成的请求被取消。
 */
class HttpTool(private val activity: RxAppCompatActivity?, listener: HttpResultListener?) : HttpRequestListener {

    private val resultListener = HttpResultRequestListner(activity, listener)
    /**
     * Holds the subscriptions that are still running. Finished ones are deleted in onError and
     * onComplete, so the set does not grow with completed requests.
     */
    private val disposables = CompositeDisposable()

    init {
        activity?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // clear disposes every running request but keeps the composite usable. A cancelled
                // request gets neither onError nor onComplete, so its onEnd never fires. With a
                // null activity no observer is added and nothing is cancelled this way.
                disposables.clear()
            }
        })
    }

    /** 各模块接口（Java 中为 getAccount() … getStore()） */
    val account: AccountTool by lazy { AccountTool(create(AccountInterface::class.java), this) }
    /**
     * Each tool, like account above, builds its service on first access against the root URL at
     * that moment. Changing baseUrl later does not affect tools that already exist.
     */
    val address: AddressTool by lazy { AddressTool(create(AddressInterface::class.java), this) }
    val article: ArticleTool by lazy { ArticleTool(create(ArticleInterface::class.java), this) }
    val common: CommonTool by lazy { CommonTool(create(CommonInterface::class.java), this) }
    val dynamic: DynamicTool by lazy { DynamicTool(create(DynamicInterface::class.java), this) }
    val live: LiveTool by lazy { LiveTool(create(LiveInterface::class.java), this) }
    val message: MessageTool by lazy { MessageTool(create(MessageInterface::class.java), this) }
    val mine: MineTool by lazy { MineTool(create(MineInterface::class.java), this) }
    val order: OrderTool by lazy { OrderTool(create(OrderInterface::class.java), this) }
    val shop: ShopTool by lazy { ShopTool(create(ShopInterface::class.java), this) }
    val store: StoreTool by lazy { StoreTool(create(StoreInterface::class.java), this) }


    override fun doPost(code: Int, observable: Observable<JsonElement>) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<JsonElement> {
                private var disposable: Disposable? = null

                // onSubscribe runs on the thread that called doPost, before the request is
                // scheduled on io. onStart therefore fires there, not through the main-thread
                // scheduler.
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    disposables.add(d)
                    resultListener.onStart(code)
                }

                override fun onNext(json: JsonElement) {
                    resultListener.onSuccess(code, json)
                }

                override fun onError(e: Throwable) {
                    // delete only removes it from the set without disposing it, since the stream
                    // has already ended.
                    disposable?.let { disposables.delete(it) }
                    resultListener.onError(code, e)
                    // Every request that finishes gets exactly one onEnd call, and on failure it
                    // comes after onError.
                    resultListener.onEnd(code)
                }

                override fun onComplete() {
                    disposable?.let { disposables.delete(it) }
                    resultListener.onEnd(code)
                }
            })
    }

    /**
     * Each call resolves the root again and takes the Retrofit instance cached for it.
     */
    private fun <T> create(c: Class<T>): T = retrofit(root()).create(c)

    companion object {
        /**
         * 服务器根地址（以 / 结尾）。为 null 时取字符串资源 base_url。
         */
        @JvmStatic
        var baseUrl: String? = null

        /**
         * 图片等相对路径（以 / 开头）的根地址，与接口同一根，不带结尾的 /
         */
        val baseUrl_Image: String
            get() = root().trimEnd('/')

        // These three are lazily built caches shared by all HttpTool instances. They are read and
        // written only inside the @Synchronized functions below, which lock the companion object.
        private var client: OkHttpClient? = null
        private var retrofit: Retrofit? = null
        private var retrofitUrl: String? = null

        private fun root(): String {
            val set = baseUrl
            // An empty string counts the same as null and falls back to the base_url resource.
            val url: String = if (set.isNullOrEmpty()) Utils.getContext().getString(R.string.base_url) else set
            // Retrofit rejects a base URL without a trailing slash, so one is added: "x/api"
            // becomes "x/api/".
            return if (url.endsWith("/")) url else "$url/"
        }

        @Synchronized
        private fun client(): OkHttpClient {
            var c = client
            if (c == null) {
                c = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        // 已登录时每个请求带上 token
                        val builder = chain.request().newBuilder()
                        // The account is read on each request, so logging in or out takes effect
                        // without rebuilding the client.
                        val account = Account.getInstance()
                        if (account.isLogin) {
                            builder.header("token", account.token)
                        }
                        chain.proceed(builder.build())
                    }
                    .build()
                client = c
            }
            return c!!
        }

        @Synchronized
        private fun retrofit(url: String): Retrofit {
            var r = retrofit
            // A different root replaces the cached instance. It reuses the same OkHttpClient, so
            // the timeouts and the token header carry over.
            if (r == null || url != retrofitUrl) {
                r = Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                retrofit = r
                retrofitUrl = url
            }
            return r!!
        }
    }
}
