// Stand-in for the sign-in SDK's missing internal TracerHolder.
package ru.telvolin.sso.internal

import io.opentelemetry.api.trace.Tracer

class TracerHolder(@JvmField val tracer: Tracer)
