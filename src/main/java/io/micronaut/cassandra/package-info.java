/**
 * Beans in this package load only when CqlSession is on the classpath and cassandra.enabled is not
 * false; unset counts as true.
 */
@Requirements({@Requires(classes = CqlSession.class),
        @Requires(property = "cassandra.enabled", notEquals = "false", defaultValue = "true")})
@Configuration
package io.micronaut.cassandra;

import com.datastax.oss.driver.api.core.CqlSession;

import io.micronaut.context.annotation.Configuration;
import io.micronaut.context.annotation.Requirements;
import io.micronaut.context.annotation.Requires;
