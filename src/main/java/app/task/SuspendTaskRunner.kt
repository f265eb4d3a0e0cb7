package app.task

import app.block.TaskBlock

/** Suspending body that hands a [TaskBlock] for [owner] to the owner's dispatcher. */
class SuspendTaskRunner(private val owner: TaskOwner) {

    suspend fun invokeSuspend() {
        // Each call builds a new TaskBlock; blocks are never reused across calls.
        owner.dispatcher.run(TaskBlock(owner, 1))
    }

}
