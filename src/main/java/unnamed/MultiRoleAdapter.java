/*
 * Uses one class to implement many small ExoPlayer and Realm callback interfaces, with the int
 * kind choosing the behaviour inside each method. It covers colour transfer curves, DRM key event
 * dispatch, extractor creation, Bundle restoring and Realm cleanup. Each switch has a default
 * branch, so a kind that a method does not list still gets that method's default behaviour rather
 * than an error. A few methods ignore kind and delegate to library defaults or do nothing.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.welvonor.vu.player.player.parent.apps.BaseActivity;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;

import io.realm.Realm;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public final class MultiRoleAdapter implements ExtractorsFactory, Bundleable.Creator, Realm.Transaction, ChunkExtractor.Factory, CacheKeyFactory, TransferFunction, ListenerSet.IterationFinishedEvent, Consumer, TrackSelector.InvalidationListener {
    /**
     * Fixed at construction, so each instance always takes the same branch in every method.
     */
    public final int kind;

    public MultiRoleAdapter(int kind) {
        this.kind = kind;
    }

    // sRGB transfer function: case 14 encodes linear values, the default decodes them.
    @Override
    public double applyGamma(double d) {
        double d1;
        double d2;
        switch (this.kind) {
            case 14:
                if (d < 0.0d) {
                    d1 = -d;
                } else {
                    d1 = d;
                }
                if (d1 >= 0.0031308049535603718d) {
                    d1 = Math.pow(d1, 0.4166666666666667d) - 0.05213270142180095d;
                    d2 = 0.9478672985781991d;
                } else {
                    // Below the threshold the value is scaled linearly. In case 14, d = 0.0001
                    // gives 0.0001 / 0.07739938080495357, which is about 0.00129.
                    d2 = 0.07739938080495357d;
                }
                return Math.copySign(d1 / d2, d);
            default:
                if (d < 0.0d) {
                    d1 = -d;
                } else {
                    d1 = d;
                }
                return Math.copySign(d1 >= 0.04045d ? Math.pow(0.9478672985781991d * d1 + 0.05213270142180095d, 2.4d) : d1 * 0.07739938080495357d, d);
        }
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 19:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 20:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
        }
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return new Extractor[] {new Ac3Extractor()};
            case 1:
                return new Extractor[] {new Ac4Extractor()};
            case 4:
                return new Extractor[] {new AdtsExtractor()};
            default:
                return new Extractor[] {new AmrExtractor()};
        }
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(i, format, z, list, trackOutput, playerId);
    }

    @Override // io.realm.Realm.Transaction
    public void execute(Realm realm) {
        // Kinds 7, 8 and 9 (the delete steps of the loads) keep what the user marked; every
        // unlisted kind wipes all objects in the realm.
        switch (this.kind) {
            case 7: {
                BaseActivity.clearUnmarkedModels(realm);
                return;
            }
            case 8:
                BaseActivity.clearUnmarkedModels(realm);
                return;
            case 9: {
                BaseActivity.clearUnmarkedModels(realm);
                return;
            }
            default: {
                realm.deleteAll();
                return;
            }
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2:
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            case 3:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            case 6:
                return AudioAttributes.CREATOR.fromBundle(bundle);
            case 13:
                return ColorInfo.CREATOR.fromBundle(bundle);
            case 16:
                return Cue.CREATOR.fromBundle(bundle);
            case 17:
                return CueGroup.CREATOR.fromBundle(bundle);
            case 24:
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
            case 25:
                return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
            default:
                return DeviceInfo.CREATOR.fromBundle(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
        }
        return createExtractors();
    }
}
