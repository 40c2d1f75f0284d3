/*
 * Wraps one Realm database, opened lazily by getInstance, and serves channel, movie and series
 * queries plus asynchronous write transactions. Reads run on the shared realm and return live
 * RealmResults filtered by category. Special ids such as all_id, fav_id and resume_id select rows
 * by flags, while other categories match either category_name or category_id. Writes go through
 * executeTransactionAsync with transaction, success and error objects that carry the caller's
 * callback, and notifyChanged and notifyError reach a callback by reflection on public method
 * names.
 */
package unnamed;

import com.welvonor.vu.player.player.mod.p006xc.model.MovieModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeSeriesModel;
import com.welvonor.vu.player.player.mod.p006xc.model.SeriesModel;
import com.welvonor.vu.player.player.parent.apps.PurpleApp;
import com.welvonor.vu.player.player.parent.parentmodel.CategoryModel;
import com.welvonor.vu.player.player.parent.parentmodel.EPGChannel;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class RealmRepository {
   public static HashMap cache;
   /**
    * Created on the first getInstance call and reused after that.
    */
   public static RealmRepository instance;
   /**
    * Episodes of the M3U series last opened, by season name.
    */
   public static HashMap episodesBySeason;
   /**
    * Opened by getInstance on the thread that first calls it. Realm instances are confined to the
    * thread that opened them, so reads through this field must come from that thread.
    */
   public Realm realm;

   /**
    * Invokes the first public one-argument Throwable method on callback named onError, onFailed or
    * onFailure. If none can be invoked, the no-argument change notification is sent instead.
    * Because every Throwable is caught, an exception thrown inside a matching method also moves on
    * to the next name.
    */
   public static void notifyError(final RealmCallback callback, final Throwable error) {
      if (callback != null) {
         // Try each known error callback name; fall back to the change callback.
         final String[] names = new String[] { "onError", "onFailed", "onFailure" };
         boolean delivered = false;
         final int count = names.length;

         for (int i = 0; i < count; ++i) {
            final String name = names[i];

            try {
               final Method m = callback.getClass().getMethod(name, Throwable.class);
               m.setAccessible(true);
               m.invoke(callback, error);
               delivered = true;
               break;
            } catch (final Throwable ignored) {
               // try the next name
            }
         }

         if (!delivered) {
            notifyChanged(callback);
         }
      }

   }

   /**
    * Returns the first object of clazz whose field equals value, or null when none matches.
    */
   public static RealmModel findFirstByField(final Realm r, final Class clazz, final String field, final String value) {
      return (RealmModel) r.where(clazz).equalTo(field, value).findFirst();
   }

   /**
    * Calls the first public no-argument method named onChange, onChanged, onRealmChanged or
    * onSuccess, then stops; a null parameter-type array counts as no parameters. If a found method
    * throws, the next name is tried, and if none works nothing happens.
    */
   public static void notifyChanged(final RealmCallback callback) {
      if (callback != null) {
         // Invoke the first change callback the object declares.
         final String[] names = new String[] { "onChange", "onChanged", "onRealmChanged", "onSuccess" };
         final int count = names.length;

         for (int i = 0; i < count; ++i) {
            final String name = names[i];

            try {
               final Method m = callback.getClass().getMethod(name, (Class[]) null);
               m.setAccessible(true);
               m.invoke(callback, (Object[]) null);
               return;
            } catch (final Throwable ignored) {
               // try the next name
            }
         }
      }

   }

   /**
    * The first call initialises Realm with the application instance and opens PurpleTV.realm at
    * schema version 1. With deleteRealmIfMigrationNeeded, a schema mismatch deletes the stored
    * data instead of migrating it, and allowWritesOnUiThread permits synchronous writes on the
    * main thread.
    */
   public static RealmRepository getInstance() {
      if (RealmRepository.instance == null) {
         Realm.init(PurpleApp.instance);
         final RealmRepository instance = new RealmRepository();
         instance.realm = Realm.getInstance(new RealmConfiguration.Builder().name("PurpleTV.realm").schemaVersion(1L).deleteRealmIfMigrationNeeded().allowWritesOnUiThread(true).build());
         RealmRepository.instance = instance;
      }

      return RealmRepository.instance;
   }

   /**
    * Each async write hands callback to both its success and error handler objects. The
    * transaction runs on Realm's background thread.
    */
   public final void saveProgressAsync(final String id, final String cmd, final boolean is_recent, final long time, final int recent_mil, final RealmCallback callback) {
      this.realm.executeTransactionAsync(new SaveProgressTransaction(time, id, cmd, recent_mil, is_recent), new SaveProgressSuccess(callback), new SaveProgressError(callback));
   }

   public final void setLockAsync(final String category_id, final boolean is_lock, final RealmCallback callback) {
      this.realm.executeTransactionAsync(new SetLockTransaction(category_id, is_lock), new SetLockSuccess(callback), new SetLockError(callback));
   }

   public final void setFavoriteAsync(final String id, final boolean is_favorite, final RealmCallback callback) {
      this.realm.executeTransactionAsync(new SetFavoriteTransaction(id, is_favorite), new SetFavoriteSuccess(callback), new SetFavoriteError(callback));
   }

   public final void updateRecentAsync(final String table, final boolean is_recent, final int time, final int recent_mil, final RecentUpdateCallback callback) {
      this.realm.executeTransactionAsync(new UpdateRecentTransaction(table, is_recent, time, recent_mil), new UpdateRecentSuccess(callback), new UpdateRecentError(callback));
   }

   /**
    * Builds ResumeSeriesModel objects from every series flagged is_recent, copying the name and
    * the season and episode positions, in Realm's result order.
    */
   public final ArrayList getRecentSeries() {
      final ArrayList arrayList = new ArrayList();

      for (final SeriesModel item : this.realm.where(SeriesModel.class).equalTo("is_recent", true).findAll()) {
         final ResumeSeriesModel resume = new ResumeSeriesModel();
         resume.setName(item.getName());
         resume.setSeason_pos(item.getSeason_pos());
         resume.setEpisode_pos(item.getEpisode_pos());
         arrayList.add(resume);
      }

      return arrayList;
   }

   /**
    * Same as getRecentSeries but for movies: the stored time becomes the resume last_position,
    * alongside name, pro and tmdb_id.
    */
   public final ArrayList getRecentMovies() {
      final ArrayList arrayList = new ArrayList();

      for (final MovieModel item : this.realm.where(MovieModel.class).equalTo("is_recent", true).findAll()) {
         final ResumeModel resume = new ResumeModel();
         resume.setName(item.getName());
         resume.setPro(item.getPro());
         resume.setLast_position(item.getTime());
         resume.setTmdb_id(item.getTmdb_id());
         arrayList.add(resume);
      }

      return arrayList;
   }

   /**
    * Matches only channels whose tv_archive equals 1. The category id picks the extra filter:
    * all_id adds none, fav_id uses is_favorite, resume_id uses is_selected sorted by newest
    * selected_time, and anything else uses category_id. Only the resume results are sorted.
    */
   public final RealmResults searchChannels(final CategoryModel category, final String query) {
      final boolean isAll = category.getId().equalsIgnoreCase("all_id");
      if (isAll) {
         return this.realm.where(EPGChannel.class).equalTo("tv_archive", 1).contains("name", query, Case.INSENSITIVE).findAll();
      } else if (category.getId().equalsIgnoreCase("fav_id")) {
         return this.realm.where(EPGChannel.class).equalTo("is_favorite", true).equalTo("tv_archive", 1).contains("name", query, Case.INSENSITIVE).findAll();
      } else if (category.getId().equalsIgnoreCase("resume_id")) {
         return this.realm.where(EPGChannel.class).equalTo("is_selected", true).equalTo("tv_archive", 1).contains("name", query, Case.INSENSITIVE).sort("selected_time", Sort.DESCENDING).findAll();
      } else {
         return this.realm.where(EPGChannel.class).equalTo("category_id", category.getId()).equalTo("tv_archive", 1).contains("name", query, Case.INSENSITIVE).findAll();
      }
   }

   /**
    * Like searchChannels, but without the tv_archive filter and with lock_id selecting locked
    * channels. For ordinary categories, isXtream picks the stored key: the category name when
    * true, the category id when false.
    */
   public final RealmResults queryChannels(final CategoryModel category, final String text, final boolean isXtream) {
      final String keyField;
      if (isXtream) {
         keyField = "category_name";
      } else {
         keyField = "category_id";
      }

      // Names may carry a prefix before the "!@#%" separator; only the part after it is stored.
      final String value;
      if (isXtream) {
         if (category.getName().contains("!@#%")) {
            // Example: "EN!@#%Sports" splits into "EN" and "Sports", so "Sports" is matched. The
            // separator has no regex metacharacters, so split treats it literally.
            value = category.getName().split("!@#%")[1];
         } else {
            value = category.getName();
         }
      } else {
         value = category.getId();
      }

      RealmQuery channelQuery;
      if (category.getId().equalsIgnoreCase("fav_id")) {
         channelQuery = this.realm.where(EPGChannel.class).equalTo("is_favorite", true).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      } else if (category.getId().equalsIgnoreCase("resume_id")) {
         // Resume returns here, already sorted by most recent selected_time; the other branches
         // fall through to an unsorted findAll.
         return this.realm.where(EPGChannel.class).equalTo("is_selected", true).contains("name", text.toLowerCase(), Case.INSENSITIVE).sort("selected_time", Sort.DESCENDING).findAll();
      } else if (category.getId().equalsIgnoreCase("lock_id")) {
         channelQuery = this.realm.where(EPGChannel.class).equalTo("is_lock", true).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      } else if (category.getId().equalsIgnoreCase("all_id")) {
         channelQuery = this.realm.where(EPGChannel.class).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      } else {
         channelQuery = this.realm.where(EPGChannel.class).equalTo(keyField, value).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      }

      return channelQuery.findAll();
   }

   /**
    * Movie counterpart of queryChannels. sort picks the order: 0 by num, 1 by added newest first,
    * 2 by rating high to low, 3 by name A to Z, 4 by name Z to A, and anything else by num.
    */
   public final RealmResults queryMovies(final CategoryModel category, final String text, final boolean isXtream, final int sort) {
      final String keyField;
      if (isXtream) {
         keyField = "category_name";
      } else {
         keyField = "category_id";
      }

      final String value;
      if (isXtream) {
         if (category.getName().contains("!@#%")) {
            value = category.getName().split("!@#%")[1];
         } else {
            value = category.getName();
         }
      } else {
         value = category.getId();
      }

      // Resume ignores sort and orders by recent_mil, newest first.
      if (category.getId().equalsIgnoreCase("resume_id")) {
         return this.realm.where(MovieModel.class).equalTo("is_recent", true).contains("name", text.toLowerCase(), Case.INSENSITIVE).sort("recent_mil", Sort.DESCENDING).findAll();
      }

      RealmQuery query;
      if (category.getId().equalsIgnoreCase("all_id")) {
         query = this.realm.where(MovieModel.class).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      } else if (category.getId().equalsIgnoreCase("fav_id")) {
         query = this.realm.where(MovieModel.class).equalTo("is_favorite", true).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      } else {
         query = this.realm.where(MovieModel.class).equalTo(keyField, value).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      }

      RealmResults results;
      switch(sort) {
      case 0:
         results = query.sort("num").findAll();
         break;
      case 1:
         results = query.sort("added", Sort.DESCENDING).findAll();
         break;
      case 2:
         results = query.sort("rating", Sort.DESCENDING).findAll();
         break;
      case 3:
         results = query.sort("name", Sort.ASCENDING).findAll();
         break;
      case 4:
         results = query.sort("name", Sort.DESCENDING).findAll();
         break;
      default:
         results = query.sort("num").findAll();
      }

      return results;
   }

   /**
    * Series counterpart. Here resume_id goes through the normal sort, and the codes differ from
    * queryMovies: 1 is name A to Z, 2 name Z to A, 3 rating high to low, 4 last_modified newest
    * first, and 0 or anything else sorts by num.
    */
   public final RealmResults querySeries(final CategoryModel category, final String text, final boolean isXtream, final int sort) {
      final String keyField;
      if (isXtream) {
         keyField = "category_name";
      } else {
         keyField = "category_id";
      }

      final String value;
      if (isXtream) {
         if (category.getName().contains("!@#%")) {
            value = category.getName().split("!@#%")[1];
         } else {
            value = category.getName();
         }
      } else {
         value = category.getId();
      }

      RealmQuery query;
      if (category.getId().equalsIgnoreCase("all_id")) {
         query = this.realm.where(SeriesModel.class).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      } else if (category.getId().equalsIgnoreCase("fav_id")) {
         query = this.realm.where(SeriesModel.class).equalTo("is_favorite", true).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      } else if (category.getId().equalsIgnoreCase("resume_id")) {
         query = this.realm.where(SeriesModel.class).equalTo("is_recent", true).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      } else {
         query = this.realm.where(SeriesModel.class).equalTo(keyField, value).contains("name", text.toLowerCase(), Case.INSENSITIVE);
      }

      RealmResults results;
      switch(sort) {
      case 1:
         results = query.sort("name", Sort.ASCENDING).findAll();
         break;
      case 2:
         results = query.sort("name", Sort.DESCENDING).findAll();
         break;
      case 3:
         results = query.sort("rating", Sort.DESCENDING).findAll();
         break;
      case 4:
         results = query.sort("last_modified", Sort.DESCENDING).findAll();
         break;
      default:
         results = query.sort("num").findAll();
      }

      return results;
   }

   /**
    * Sets the favourite flag of the series with this name, off the calling thread.
    */
   public final void setFavorite(final String name, final boolean isFavorite, final ResultCallback callback) {
      // Uses the transaction's own realm argument rather than this.realm, because the block runs
      // on Realm's background thread. A name with no matching series changes nothing.
      this.realm.executeTransactionAsync(realm -> {
         final SeriesModel series = (SeriesModel) realm.where(SeriesModel.class).equalTo("name", name).findFirst();
         if (series != null) {
            series.setIs_favorite(isFavorite);
         }
      });
   }
}
