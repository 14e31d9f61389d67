// Stand-in for the Facebook SDK's Graph response (shrunk name as). The Graph server is not
// rebuilt: a plain type.
package com.facebook;

public class as {
}
