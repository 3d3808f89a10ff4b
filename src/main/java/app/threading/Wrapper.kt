package app.threading

import android.os.Handler

/** Holds the main thread's asynchronous Handler that MainHandler makes. */
class Wrapper(val handler: Handler)
