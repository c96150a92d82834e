/*
 * Calls a method by name through reflection, searching the target's own class first and then each
 * superclass.
 */
package ai.syrovio.app.security.common.helper

object ReflectionHelper {
    /** Calls target's method of that name taking args.size parameters (declared anywhere up its class chain). */
    fun invokeMethod(name: String, args: Array<Any>, target: Any): Any? {
        var cls: Class<*>? = target.javaClass
        while (cls != null) {
            // Matches on name and parameter count only, so among overloads of the same arity the
            // first one returned by declaredMethods is called.
            val method = cls.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.size == args.size }
            if (method != null) {
                // Lets private and protected methods be called too.
                method.isAccessible = true
                return method.invoke(target, *args)
            }
            cls = cls.superclass
        }
        // Thrown only after every class up to the root has been searched.
        throw NoSuchMethodException(name)
    }
}
