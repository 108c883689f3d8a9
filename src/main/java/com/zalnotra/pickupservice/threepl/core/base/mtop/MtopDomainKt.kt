/*
 * Holds the format that joins a host prefix to a country suffix.
 */
package com.zalnotra.pickupservice.threepl.core.base.mtop

/**
 * Takes two string arguments and puts a dot between them.
 */
const val DOMAIN_FORMAT = "%s.%s"
