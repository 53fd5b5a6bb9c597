package com.example.execute

object Natives {
    /**
     * The superuser profile of one uid. allowSu grants root; useDefault is true when the uid follows
     * the default rules, and custom holds its own rules otherwise.
     */
    data class Profile(
        val name: String,
        val currentUid: Int,
        val allowSu: Boolean,
        val useDefault: Boolean,
        val custom: String?,
    )
}
