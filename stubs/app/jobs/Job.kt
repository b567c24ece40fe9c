// kotlinx.coroutines' Job.
package app.jobs

typealias Job = kotlinx.coroutines.Job
