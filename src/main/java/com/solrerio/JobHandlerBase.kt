package com.solrerio

/**
 * Base of the job completion handlers; they are kept as nodes of the job's handler list.
 */
abstract class JobHandlerBase : ListNode()
