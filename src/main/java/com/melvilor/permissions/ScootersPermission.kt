package com.melvilor.permissions

/**
 * Wrapper around a permission name String. If there's a function that says it takes a [ScootersPermission],
 * you should be good to go with any of the constants enumerated in the [PermissionsManager]
 */
@JvmInline
value class ScootersPermission(val name: String)
