// Stands in for io.hansel.core.logger.LogGroup (Hansel SDK): the log area a message belongs to.
package io.hansel.core.logger

enum class LogGroup { FM }
