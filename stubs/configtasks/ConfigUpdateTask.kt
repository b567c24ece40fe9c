// Stand-in for Firebase Remote Config's update task: the sink the fetched container goes to, and the container.
package configtasks

class ConfigUpdateTask(val sink: Any?, val container: Any?)
