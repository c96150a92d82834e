package ai.syrovio.app.security.main

/** The name the app starts the SDK by: g.c is AppHolder's state, g(context).B1(...) its start. */
typealias g = AppHolder
