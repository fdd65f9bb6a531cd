/*
 * Starts a device-identifier SDK purely through reflection, with no compile-time reference to its
 * classes. It looks up MdidSdkHelper, builds a dynamic proxy for the listener interface backed by
 * OaidListener, and calls the static InitSdk method. When the SDK later calls OnSupport on the
 * proxy, OaidListener saves the OAID in SpUtils under AppConfig.oaidKey. initOaidSdk returns true
 * only when InitSdk returns 0. Any thrown error, including a missing class, makes it return false.
 */
package app.media.share

import android.content.Context
import app.config.AppConfig
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object OaidHelper {
    fun initOaidSdk(context: Context): Boolean {
        try {
            val cls = Class.forName("com.bun.miitmdid.core.MdidSdkHelper")
            // The listener interface is looked up in two packages. If both lookups fail, the outer
            // catch returns false.
            val listenerCls: Class<*> = try {
                Class.forName("com.bun.miitmdid.core.IIdentifierListener")
            } catch (e: ClassNotFoundException) {
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener")
            }

            val oaidListener = OaidListener(context)

            // The proxy implements the SDK's listener interface and sends every call to
            // OaidListener.invoke.
            val listener = Proxy.newProxyInstance(
                context.classLoader,
                arrayOf(listenerCls),
                oaidListener
            )

            val method = cls.getDeclaredMethod("InitSdk", Context::class.java, Boolean::class.java, listenerCls)
            // InitSdk is static, so the receiver is null. A null or non-Int result fails the cast,
            // lands in the catch, and gives false.
            val code = method.invoke(null, context, true, listener) as Int
            return code == 0
        } catch (e: Throwable) {
            return false
        }
    }

    class OaidListener(context: Context) : InvocationHandler {
        /**
         * Only OnSupport is handled. When support is true, the second argument's getOAID result is
         * stored under oaidKey. Other calls, such as hashCode or toString (which pass no
         * arguments), go to this handler. Every throwable is swallowed and null returned.
         */
        override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
            try {
                if ("OnSupport" == method.name) {
                    val isSupport = args!![0] as Boolean
                    if (isSupport) {
                        val idSupplier = args[1]
                        val getOAID = idSupplier.javaClass.getDeclaredMethod("getOAID")
                        val oaid = getOAID.invoke(idSupplier) as String
                        Logger.info("applog", "" + oaid)
                        SpUtils.putString(AppConfig.oaidKey, oaid)
                    }
                    return null
                }
                return method.invoke(this, *args.orEmpty())
            } catch (e: Throwable) {
            }
            return null
        }
    }

}
