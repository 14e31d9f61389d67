// Stand-in for the Facebook SDK's share callback type (shrunk name p); ShareCallback calls none.
package com.facebook;

public interface p {
}
