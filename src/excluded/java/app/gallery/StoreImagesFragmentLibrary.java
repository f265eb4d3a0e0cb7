package app.gallery;

import f3.m_2;

import g3.i_2;

/**
 * Volley's own RequestQueue.add body, which was inlined into StoreImagesFragment.onCreateView;
 * the fragment now calls the real RequestQueue.add. Kept out of the build.
 */
public abstract class StoreImagesFragmentLibrary {

    public void add(m_2 requestQueue2, i_2 imageRequest) {
        // Enqueue the request: the network queue if it skips the cache, else the cache queue.
        imageRequest.j = requestQueue2;
        synchronized (requestQueue2.b) {
            requestQueue2.b.add(imageRequest);
        }
        imageRequest.i = requestQueue2.a.incrementAndGet();
        imageRequest.a((String) "add-to-queue");
        requestQueue2.a();
        if (!imageRequest.k) {
            requestQueue2.d.add(imageRequest);
        } else {
            requestQueue2.c.add(imageRequest);
        }
    }
}
