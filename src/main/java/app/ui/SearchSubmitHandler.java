/*
 * A bound function reference whose receiver is a MainActivity. It takes a search query, a Category
 * and an index. It reads the session token from the activity's store and, only when a token
 * exists, launches a CategoryTask carrying those values.
 */
package app.ui;

import app.functional.TriFunction;
import app.lang.FunctionReference;
import app.lang.Intrinsics;
import app.model.Category;
import app.prefs.LocalStore;
import kotlin.Unit;
import app.util.MathUtils;

import com.renmetor.tv.MainActivity;

import java.io.Serializable;

public final class SearchSubmitHandler extends FunctionReference implements TriFunction {
   public SearchSubmitHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      String query = (String)first;
      Category category = (Category)second;
      int index = ((Number)third).intValue();
      Intrinsics.checkNotNullParameter("p0", query);
      Intrinsics.checkNotNullParameter("p1", category);
      MainActivity activity = (MainActivity)this.receiver;
      LocalStore store = activity.store;
      // Reading the store before it has been assigned throws an uninitialized-property exception;
      // the following throw is never reached.
      if(store == null) {
         Intrinsics.throwUninitializedPropertyAccessException("store");
         throw null;
      }

      String token = store.getToken();
      // With no token nothing is launched, yet the call still returns Unit normally.
      if(token != null) {
         MathUtils.launch$default(null, new CategoryTask(activity, token, category, query, index), 31);
      }

      return Unit.INSTANCE;
   }
}
