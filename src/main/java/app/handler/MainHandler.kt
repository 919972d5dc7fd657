/*
 * Builds a Handler for a looper whose messages are asynchronous. On API 28 and later it calls
 * createAsync by reflection. On earlier versions it uses the Looper, Callback and boolean
 * constructor with the flag set to true. If that constructor is not found, it falls back to a
 * plain Handler.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Constructor

object MainHandler {
    // Async Handler: createAsync on API 28+, else the (Looper, Callback, boolean) constructor, else a plain Handler
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val declaredConstructor: Constructor<Handler>
        try {
            declaredConstructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        return declaredConstructor.newInstance(looper, null, true)
    }
}
