// Ktor's pipeline phase.
package app.http.pipeline

typealias PipelinePhase = io.ktor.util.pipeline.PipelinePhase
