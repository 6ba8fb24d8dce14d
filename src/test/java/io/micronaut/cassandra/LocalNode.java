/*
 * Gives test settings maps that point each named cassandra entry at a single local node, naming
 * its session after the entry with a -session suffix.
 */
package io.micronaut.cassandra;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings that point named cassandra.* entries at the local test node (cassandra/node.sh).
 */
public final class LocalNode {
   /**
    * The system property can move the node; the health tests expect the endpoint key "/" followed
    * by this value.
    */
   public static final String CONTACT_POINT = System.getProperty("cassandra.test.contact-point", "127.0.0.1:9042");

   private LocalNode() {
   }

   public static Map<String, Object> settings(String... names) {
      // A new mutable map on each call, so tests may add and remove keys freely.
      Map<String, Object> settings = new HashMap<>();
      for (String name : names) {
         settings.put("cassandra." + name + ".basic.contact-points", List.of(CONTACT_POINT));
         // The driver requires a local datacenter for its default load balancing when contact
         // points are given explicitly.
         settings.put("cassandra." + name + ".basic.load-balancing-policy.local-datacenter", "datacenter1");
         settings.put("cassandra." + name + ".basic.session-name", name + "-session");
      }
      return settings;
   }
}
