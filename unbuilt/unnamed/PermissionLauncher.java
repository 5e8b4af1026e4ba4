/*
 * Tracks a list of permission states and launches one request covering all of them. The request
 * goes through a result launcher that must be assigned before launchRequest is called. The
 * constructor builds derived states from this owner using different kind bytes, and isAllGranted
 * reads the one held in allGranted. launchRequest gathers each permission name into a String array
 * and passes it to the result registry under the launcher's registered key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PermissionLauncher implements PermissionsRequester {
   public final List permissions;
   public final List requests;
   public final ValueState statuses;
   public final ValueState allGranted;
   public RequestLauncher launcher;

   public PermissionLauncher(List permissions) {
      this.permissions = permissions;
      this.requests = permissions;
      PermissionsDerivation statusesSource = new PermissionsDerivation(this, (byte)0);
      this.statuses = StateFactory.derived(statusesSource);
      PermissionsDerivation grantedSource = new PermissionsDerivation(this, (byte)1);
      this.allGranted = StateFactory.derived(grantedSource);
      PermissionsDerivation thirdSource = new PermissionsDerivation(this, (byte)2);
      StateFactory.derived(thirdSource);
   }

   @Override
   public final boolean isAllGranted() {
      return ((Boolean)this.allGranted.getValue()).booleanValue();
   }

   @Override
   public final void launchRequest() {
      RequestLauncher launcher = this.launcher;
      if(launcher == null) {
         ErrorReporter.failState("ActivityResultLauncher cannot be null");
      } else {
         Iterable requests = this.requests;
         ArrayList names = new ArrayList(CollectionSizes.sizeOrDefault(requests, 10));
         Iterator iterator = requests.iterator();

         while(iterator.hasNext()) {
            PermissionState request = (PermissionState)iterator.next();
            names.add(request.getPermission());
         }

         String[] input = (String[])names.toArray(new String[0]);
         // The registry maps each launcher key to a request code. A launcher holder with no
         // current registration, or a key with no code, ends in an error report instead of a
         // launch.
         RegisteredLauncher registered = launcher.holder.current;
         if(registered != null) {
            ResultRegistry registry = registered.registry;
            LinkedHashMap keyToCode = registry.keyToCode;
            ArrayList launchedKeys = registry.launchedKeys;
            String key = registered.key;
            Object code = keyToCode.get(key);
            ResultContract contract = registered.contract;
            if(code != null) {
               int requestCode = ((Number)code).intValue();
               // The key is recorded as launched before onLaunch runs and removed again if
               // onLaunch throws. A failed launch therefore leaves launchedKeys as it was, and the
               // exception still propagates.
               launchedKeys.add(key);

               try {
                  registry.onLaunch(requestCode, contract, input);
               } catch (Exception e) {
                  launchedKeys.remove(key);
                  throw e;
               }
            } else {
               ErrorReporter.failStateWith("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
         } else {
            ErrorReporter.failState("Launcher has not been initialized");
         }
      }

   }
}
