/*
 * Protocol-buffer lite message for playback data: a 3D position sub-message plus two int32 tick
 * values, with a nested Vector3 message of three floats. Each message records which fields are set
 * in presentFields bits, and writeTo, getSerializedSize and the stream parser check those bits
 * rather than the field values. The protobuf runtime reaches creation, merging, parsing and parser
 * lookup through dynamicMethod, which switches on the ordinal of the requested operation. Both
 * messages keep an immutable shared DEFAULT_INSTANCE that also seeds their Builders and parsers.
 */
package app.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PlaybackInfo extends GeneratedMessageLite<PlaybackInfo, PlaybackInfo.Builder> implements MessageLiteOrBuilder {

   /**
    * Presence bits are 0x1 for position (field 2), 0x2 for tickOffset (field 3) and 0x4 for
    * tickDuration (field 4). A field is written or sized only when its bit is set, so a zero tick
    * with its bit set is still emitted.
    */
   public int presentFields = 0;

   /*field 2*/
   public app.model.PlaybackInfo.Vector3 position;

   /*field 3*/
   public int tickOffset;

   /*field 4*/
   public int tickDuration;


   /**
    * Shared empty message with no bits set. It is made immutable in the static block and returned
    * by several dynamicMethod cases, so it must not be mutated.
    */
   public static final PlaybackInfo DEFAULT_INSTANCE;
   static {
      DEFAULT_INSTANCE = new PlaybackInfo( );
      DEFAULT_INSTANCE.makeImmutable();
   }

   @Override
   public void writeTo(CodedOutputStream _output)
           throws IOException
   {
      // Fields go out in field-number order. A set bit with a null position still writes field 2
      // as an empty Vector3: tag byte 18 followed by length 0, two bytes in all.
      if ((presentFields & 0x1) == 0x1) {
         _output.writeMessage(2, this.position == null ? app.model.PlaybackInfo.Vector3.DEFAULT_INSTANCE : (this.position));
      }

      if ((presentFields & 0x2) == 0x2) {
         _output.writeInt32(3, this.tickOffset);
      }
      if ((presentFields & 0x4) == 0x4) {
         _output.writeInt32(4, this.tickDuration);
      }

      // Bytes kept from unrecognised tags during parsing are written back here.
      unknownFields.writeTo(_output);
   }

   @Override
   public int getSerializedSize()
   {
      // memoizedSerializedSize holds -1 until the first call computes the size. Later calls return
      // the stored value without looking at the fields again.
      if (this.memoizedSerializedSize != -1)
         return this.memoizedSerializedSize;
      int size = 0;

      if ((presentFields & 0x1) == 0x1) {
         size += CodedOutputStream.computeMessageSize(2, this.position == null ? app.model.PlaybackInfo.Vector3.DEFAULT_INSTANCE : (this.position));
      }

      if ((presentFields & 0x2) == 0x2) {
         // computeInt32Size counts the tag byte plus a varint, so a tickOffset of 100 takes 1 + 1
         // = 2 bytes. A negative value is sign-extended to 10 varint bytes, 11 in all.
         size += CodedOutputStream.computeInt32Size(3, this.tickOffset);
      }

      if ((presentFields & 0x4) == 0x4) {
         size += CodedOutputStream.computeInt32Size(4, this.tickDuration);
      }
      size += unknownFields.getSerializedSize();

      this.memoizedSerializedSize = size;
      return this.memoizedSerializedSize;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke dynamicMethod, Object arg1, Object arg2)
   {
      // dispatch on the ordinal of the requested operation
      switch (dynamicMethod.ordinal()) {
         // Case 4 returns a fresh mutable empty message and case 5 a new Builder, while cases 0
         // and 6 hand back the shared default instance.
         case 4:
         {
            return new app.model.PlaybackInfo( );
         }
         case 5:
         {
            return new app.model.PlaybackInfo.Builder( );
         }
         case 0:
            return DEFAULT_INSTANCE;
         // Here this case does no work and returns null, whereas TabCollection uses the same case
         // to freeze its entry list.
         case 3:
            return null;

         case 1:
         {
            Visitor visitor = (Visitor) arg1;
            PlaybackInfo other = (PlaybackInfo) arg2;

            // position is merged from the two references alone, while the int fields also pass
            // both sides' presence bits from presentFields.
            this.position =
                    visitor.visitMessage(
                            this.position, other.position);
            this.tickOffset = visitor.visitInt((this.presentFields & 0x2) == 0x2,
                    tickOffset, (other.presentFields & 0x2) == 0x2, other.tickOffset);
            this.tickDuration = visitor.visitInt((this.presentFields & 0x4) == 0x4,
                    tickDuration, (other.presentFields & 0x4) == 0x4, other.tickDuration);

            // Presence bits are combined only for MergeFromVisitor.INSTANCE. Any other visitor leaves
            // presentFields unchanged.
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.presentFields |= other.presentFields;
            }
            return this;
         }
         case 2:
         {
            CodedInputStream _input = (CodedInputStream) arg1;
            ExtensionRegistryLite _extensionRegistry = (ExtensionRegistryLite) arg2;

            // Reads tag/value pairs until tag 0 ends the input or parseUnknownField returns false.
            // Each tag is (field number << 3) | wire type, so 18 = (2 << 3) | 2 for the
            // length-delimited position.
            for (boolean _done = false; ! _done; ) {
               try {
                  int _tag = _input.readTag();
                  switch (_tag) {
                     case 0:
                        _done = true;
                        break;
                     case 18: {
                        GeneratedMessageLite.Builder subBuilder = null;
                        // A repeated field 2 merges into the earlier position instead of replacing
                        // it. The old value becomes a builder, the new one is read and merged on
                        // top, and the result is rebuilt, so coordinates absent from the second
                        // record keep their first values.
                        if ((this.presentFields & 0x1) == 0x1) {
                           subBuilder = this.position.toBuilder();
                        }
                        this.position = _input.readMessage(
                                app.model.PlaybackInfo.Vector3.DEFAULT_INSTANCE.getParserForType(), _extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(this.position);
                           this.position = (app.model.PlaybackInfo.Vector3) subBuilder.buildPartial();
                        }
                        this.presentFields |= 0x1;
                        break;
                     }
                     // Tags 24 and 32 are fields 3 and 4 with varint wire type, and a later
                     // occurrence overwrites the earlier value.
                     case 24: {
                        this.presentFields |= 0x2;
                        this.tickOffset = _input.readInt32();
                        break;
                     }
                     case 32: {
                        this.presentFields |= 0x4;
                        this.tickDuration = _input.readInt32();
                        break;
                     }
                     default: {
                        // Unrecognised tags are kept as unknown fields, and a false result stops
                        // the loop.
                        if (!parseUnknownField(_tag, _input)) {
                           _done = true;
                        }
                        break;
                     }
                  }
               }
               catch (InvalidProtocolBufferException e) {
                  // Parse errors leave as unchecked RuntimeException. An IOException is first
                  // wrapped in InvalidProtocolBufferException, so both paths carry the same cause type.
                  throw new RuntimeException(e);
               }
               catch (IOException e) {
                  throw new RuntimeException(
                          (new InvalidProtocolBufferException(e.getMessage())));
               }
            }
            // Values are parsed into this object, and the returned shared default instance is not
            // the parsed data.
            return DEFAULT_INSTANCE;
         }
         case 7:
         {
            // PARSER is volatile and created at most once per class. The unlocked check skips the
            // lock once it exists, and the second check inside the lock stops two racing threads
            // from each creating one.
            if (PARSER == null) { synchronized (PlaybackInfo.class) {
               if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               }
            }}
            return PARSER;
         }
         case 6:
         {
            return DEFAULT_INSTANCE;
         }
      }
      throw new UnsupportedOperationException( );
   }

   public static volatile Parser<PlaybackInfo> PARSER;

   public static final class Builder extends
           GeneratedMessageLite.Builder<PlaybackInfo, Builder>
           implements MessageLiteOrBuilder {

      public Builder ( ) {
         super(app.model.PlaybackInfo.DEFAULT_INSTANCE);
      }

   }

   /**
    * Vector3 uses the same presence-bit scheme as its parent: 0x1 for x (field 2), 0x2 for y
    * (field 23) and 0x4 for z (field 24).
    */
   public static final class Vector3 extends GeneratedMessageLite<Vector3, Vector3.Builder> implements MessageLiteOrBuilder {

      public int presentFields = 0;

      /*field 2*/
      public float x;

      /*field 23*/
      public float y;

      /*field 24*/
      public float z;


      public static final Vector3 DEFAULT_INSTANCE;
      static {
         DEFAULT_INSTANCE = new Vector3( );
         DEFAULT_INSTANCE.makeImmutable();
      }

      @Override
      public void writeTo(CodedOutputStream _output)
              throws IOException
      {
         // x uses field 2, while y and z use fields 23 and 24, so their tags need two varint bytes
         // where the tag for x needs one.
         if ((presentFields & 0x1) == 0x1) {
            _output.writeFloat(2, this.x);
         }
         if ((presentFields & 0x2) == 0x2) {
            _output.writeFloat(23, this.y);
         }
         if ((presentFields & 0x4) == 0x4) {
            _output.writeFloat(24, this.z);
         }

         unknownFields.writeTo(_output);
      }

      @Override
      public int getSerializedSize()
      {
         if (this.memoizedSerializedSize != -1)
            return this.memoizedSerializedSize;
         int size = 0;

         if ((presentFields & 0x1) == 0x1) {
            // Each float takes 4 bytes plus its tag, so x costs 1 + 4 = 5 bytes and y and z cost 2
            // + 4 = 6 each. With all three set the total is 17 plus any unknown fields.
            size += CodedOutputStream.computeFloatSize(2, this.x);
         }

         if ((presentFields & 0x2) == 0x2) {
            size += CodedOutputStream.computeFloatSize(23, this.y);
         }

         if ((presentFields & 0x4) == 0x4) {
            size += CodedOutputStream.computeFloatSize(24, this.z);
         }
         size += unknownFields.getSerializedSize();

         this.memoizedSerializedSize = size;
         return this.memoizedSerializedSize;
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke dynamicMethod, Object arg1, Object arg2)
      {
         // dispatch on the ordinal of the requested operation
         switch (dynamicMethod.ordinal()) {
            case 4:
            {
               return new app.model.PlaybackInfo.Vector3( );
            }
            case 5:
            {
               return new app.model.PlaybackInfo.Vector3.Builder( );
            }
            case 0:
               return DEFAULT_INSTANCE;
            case 3:
               return null;

            case 1:
            {
               Visitor visitor = (Visitor) arg1;
               Vector3 other = (Vector3) arg2;

               // Each float is merged with both sides' presence bits, and the bits themselves
               // change only under the merge visitor below.
               this.x = visitor.visitFloat((this.presentFields & 0x1) == 0x1,
                       x, (other.presentFields & 0x1) == 0x1, other.x);
               this.y = visitor.visitFloat((this.presentFields & 0x2) == 0x2,
                       y, (other.presentFields & 0x2) == 0x2, other.y);
               this.z = visitor.visitFloat((this.presentFields & 0x4) == 0x4,
                       z, (other.presentFields & 0x4) == 0x4, other.z);

               // With bits 0x1 here and 0x6 in other, a merge leaves 0x7.
               if (visitor == MergeFromVisitor.INSTANCE) {
                  this.presentFields |= other.presentFields;
               }
               return this;
            }
            case 2:
            {
               CodedInputStream _input = (CodedInputStream) arg1;

               for (boolean _done = false; ! _done; ) {
                  try {
                     int _tag = _input.readTag();
                     switch (_tag) {
                        case 0:
                           _done = true;
                           break;
                        // Tag 21 is (2 << 3) | 5, a 32-bit fixed field, and 189 and 197 are fields
                        // 23 and 24 with the same wire type.
                        case 21: {
                           this.presentFields |= 0x1;
                           this.x = _input.readFloat();
                           break;
                        }
                        case 189: {
                           this.presentFields |= 0x2;
                           this.y = _input.readFloat();
                           break;
                        }
                        case 197: {
                           this.presentFields |= 0x4;
                           this.z = _input.readFloat();
                           break;
                        }
                        default: {
                           if (!parseUnknownField(_tag, _input)) {
                              _done = true;
                           }
                           break;
                        }
                     }
                  }
                  catch (InvalidProtocolBufferException e) {
                     throw new RuntimeException(e);
                  }
                  catch (IOException e) {
                     throw new RuntimeException(
                             (new InvalidProtocolBufferException(e.getMessage())));
                  }
               }
               // As in the parent parse case, values land in this object and the default instance
               // is returned.
               return DEFAULT_INSTANCE;
            }
            case 7:
            {
               // Vector3 has its own PARSER, locked on Vector3.class and separate from the outer
               // message's.
               if (PARSER == null) { synchronized (Vector3.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }}
               return PARSER;
            }
            case 6:
            {
               return DEFAULT_INSTANCE;
            }
         }
         throw new UnsupportedOperationException( );
      }

      public static volatile Parser<Vector3> PARSER;

      public static final class Builder extends
              GeneratedMessageLite.Builder<Vector3, Builder>
              implements MessageLiteOrBuilder {

         public Builder ( ) {
            super(app.model.PlaybackInfo.Vector3.DEFAULT_INSTANCE);
         }

      }
   }
}
