// Stand-in for the OpenRUM APM agent (proprietary, not served): the class marker its bytecode
// instrumentation leaves on the classes it rewrote. It carries nothing.
package com.openrum.sdk.agent.engine.external;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Instrumented {
}
