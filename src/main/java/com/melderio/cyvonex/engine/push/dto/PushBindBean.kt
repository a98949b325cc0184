package com.melderio.cyvonex.engine.push.dto

import androidx.annotation.Keep

/** Answer to a push token bind or unbind; callers only look at the HTTP status. */
@Keep
class PushBindBean
