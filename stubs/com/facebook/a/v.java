// Stand-in for the Facebook SDK's flush statistics (shrunk name v). The Graph server is not
// rebuilt: a plain type.
package com.facebook.a;

class v {
}
