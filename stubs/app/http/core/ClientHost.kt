// Ktor server: the application being started (Application), and the call phases DispatchLambda's engine setup
// intercepts (setup, monitoring, fallback).
package app.http.core

import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCallPipeline

typealias ClientHost = Application

object ClientPhases {
    val sendPhase = ApplicationCallPipeline.ApplicationPhase.Setup
    val monitorPhase = ApplicationCallPipeline.ApplicationPhase.Monitoring
    val receivePhase = ApplicationCallPipeline.ApplicationPhase.Fallback
}
